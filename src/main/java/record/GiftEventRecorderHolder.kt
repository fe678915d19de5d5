/*
 * Holds the gift event recorder: the target that the gift panel was last opened for (the scene
 * object it was opened from and the first receiver), kept for the send's records.
 */
package record

import com.daltavia.ui.me.bean.Member

object GiftEventRecorderHolder {

    class GiftEventRecorder {
        var scene: Any? = null
            private set
        var receiver: Member? = null
            private set

        fun setSendTarget(scene: Any?, receiver: Member?) {
            this.scene = scene
            this.receiver = receiver
        }
    }

    private val recorder = GiftEventRecorder()

    fun get(): GiftEventRecorder = recorder
}
