/*
 * EventBus event about the intimacy text of the open chat: "action_update_intimacy" shows the
 * given text, "action_recover_intimacy" shows the intimacy again.
 */
package intimacy

import com.daltavia.event.EventBusManager

class IntimacyEvent(val action: String) {
    var data: String? = null
        private set

    fun withData(data: String?): IntimacyEvent = apply { this.data = data }

    fun post() = EventBusManager.post(this)

    companion object {
        @JvmStatic
        fun create(action: String): IntimacyEvent = IntimacyEvent(action)
    }
}
