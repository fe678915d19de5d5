/*
 * Receives batches of custom chat messages as EventItem lists and takes no action on any of them.
 */
package com.daltavia.ui.live.group.manager

import com.daltavia.model.live.custom.CustomMsg
import imdata.EventItem
import events.BatchEventListener

/**
 * 自定义消息事件监听
 */
class CustomMsgListener : BatchEventListener<CustomMsg> {
    override fun onEvent(imMessages: List<EventItem<CustomMsg>>) {

    }
}
