/*
 * Triggers the exposure pop-ups (such as the recent-visitor unlock prompt): each trigger is posted
 * on the app's event bus as its Type for the screen that shows that pop-up.
 */
package app.popup

import com.daltavia.event.EventBusManager

class ExposureManager private constructor() {
    enum class Type { RECENT_VISITOR }

    fun triggerPopup(type: Type) {
        EventBusManager.post(type)
    }

    companion object {
        private val INSTANCE = ExposureManager()

        @JvmStatic
        fun instance(): ExposureManager = INSTANCE
    }
}
