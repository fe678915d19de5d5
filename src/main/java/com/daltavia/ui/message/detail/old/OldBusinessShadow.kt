/*
 * Groups the notification-clearing and analytics shadows, and during its own onCreate registers
 * each one as an observer on the host's lifecycle so they receive its lifecycle events.
 */
package com.daltavia.ui.message.detail.old

import androidx.lifecycle.LifecycleOwner
import com.daltavia.ui.message.detail.BaseMessageUI
import com.daltavia.ui.message.detail.BaseShadow

class OldBusinessShadow(host: BaseMessageUI) : BaseShadow<BaseMessageUI>(host) {
    private val shadows = listOf(
        ClearNotifyMsgShadow(host),
        DotShadow(host)
    )

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        shadows.forEach {
            host.lifecycle.addObserver(it)
        }
    }
}
