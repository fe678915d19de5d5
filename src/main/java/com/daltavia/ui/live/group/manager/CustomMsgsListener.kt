/*
 * Batch listener for custom chat messages with the same empty onEvent as CustomMsgListener.
 */
package com.daltavia.ui.live.group.manager

import com.daltavia.model.live.custom.CustomMsg
import imdata.EventItem
import events.BatchEventListener

/**
 * 自定义消息事件监听
 */

class CustomMsgsListener : BatchEventListener<CustomMsg> {
    override fun onEvent(imMessages: List<EventItem<CustomMsg>>) {

    }
}
