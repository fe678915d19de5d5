/*
 * Bundles three message-list shadows that share this host and hands each one the host's lifecycle,
 * so they get their own lifecycle callbacks without being driven from here.
 */
package com.daltavia.ui.message.detail.msglist.adapter

import androidx.lifecycle.LifecycleOwner
import com.daltavia.ui.message.detail.BaseMessageUI
import com.daltavia.ui.message.detail.BaseShadow
import com.daltavia.ui.message.detail.msglist.adapter.friendship.IntimacyMsgShadow
import com.daltavia.ui.message.detail.msglist.adapter.gift.GiftMessageShadow
import com.daltavia.ui.message.detail.msglist.adapter.replacegift.ReplaceGiftMsgShadow

/**
 * 消息列表数据类型消息相关的处理
 */
class AdapterEventShadow(host: BaseMessageUI) : BaseShadow<BaseMessageUI>(host) {

    private val shadows: List<BaseShadow<BaseMessageUI>> = listOf(
        IntimacyMsgShadow(host),
        GiftMessageShadow(host),
        ReplaceGiftMsgShadow(host),
    )

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Observers are added inside onCreate, so each child is brought up to the owner's current
        // state and then follows later events by itself.
        for (shadow in shadows) {
            owner?.lifecycle?.addObserver(shadow)
        }
    }
}
