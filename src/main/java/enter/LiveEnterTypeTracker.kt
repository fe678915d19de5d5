/*
 * Remembers how the user entered the current live room (from the live list, a cupid, a love
 * room...), for the enter_type property of live-room analytics.
 */
package enter

object LiveEnterTypeTracker {
    @Volatile
    private var current: String = ""

    @JvmStatic
    fun setCurrentEnterType(type: String?) {
        current = type ?: ""
    }

    @JvmStatic
    fun currentType(): String = current

    /** Callers' spellings of currentType / setCurrentEnterType. */
    @JvmStatic
    fun current(): String = current

    @JvmStatic
    fun set(type: String?) = setCurrentEnterType(type)

    @JvmStatic
    fun track(type: String?) = setCurrentEnterType(type)

    /** Named entry sources; a push tap appends the page it jumps to. */
    enum class LiveEnterTypeValue(val value: String) {
        CUPID_RECEPTION("cupid_reception"),
        LOVE_AUDIO_MATCH("love_audio_match"),
        LOVE_VIDEO_MATCH("love_video_match"),
        LIVE_ROOM_PUSH_SKIP("live_room_push_skip_")
    }
}
