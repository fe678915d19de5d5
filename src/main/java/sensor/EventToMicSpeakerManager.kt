/*
 * How the member came to the mic seat they are about to take (the "on mic" scene the mic-speaker
 * analytics report): from the system recommend pop-up, a matchmaker's invite pop-up, or a scene
 * saved when they asked for the seat.
 */
package sensor

class EventToMicSpeakerManager private constructor() {
    enum class OnMicType {
        SYSTEM_INVITE_DIALOG,
        CUPID_INVITE_DIALOG
    }

    @Volatile
    private var onMicType: OnMicType? = null

    fun setOnMicType(type: OnMicType?) {
        onMicType = type
    }

    fun getOnMicType(): OnMicType? = onMicType

    companion object {
        private val instance = EventToMicSpeakerManager()

        @JvmStatic
        fun getInstance(): EventToMicSpeakerManager = instance
    }
}
