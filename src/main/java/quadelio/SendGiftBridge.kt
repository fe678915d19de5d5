/*
 * EventBus event that asks the chat screen's gift piece (DetailGiftFragment) to open the gift
 * panel: action "show_panel_by_mode" with the panel's style.
 */
package quadelio

import com.daltavia.event.EventBusManager
import com.daltavia.ui.gift.widget.GiftStyle

class SendGiftBridge(val action: String) {
    var mode: GiftStyle? = null
        private set

    fun withMode(mode: GiftStyle?): SendGiftBridge = apply { this.mode = mode }

    fun post() = EventBusManager.post(this)

    override fun toString(): String = "SendGiftBridge(action=$action, mode=$mode)"

    companion object {
        @JvmStatic
        fun create(action: String): SendGiftBridge = SendGiftBridge(action)
    }
}
