/*
 * Records the steps of the go-on-mic funnel (invite dialog accepted, apply button clicked ...), one
 * analytics event per step under /live/funnel/<step>.
 */
package funnel

import tracker.ActionTracker

class FunnelTracker private constructor() {

    enum class Step(val key: String) {
        APPLY_MIC_BUTTON_CLICK("apply_mic_button_click"),
        ACCEPT_CUPID_INROOM_INVITE_DIALOG("accept_cupid_inroom_invite_dialog"),
    }

    fun track(step: Step) {
        ActionTracker.track("/live/funnel/${step.key}") {}
    }

    companion object {
        @JvmStatic
        val instance: FunnelTracker by lazy { FunnelTracker() }
    }
}
