/*
 * The kind of live session the RTC service runs (reported with its metrics): a one-to-one video
 * call, a multi-seat video room or an audio room.
 */
package rtc.support

enum class LiveMode(val value: Int) {
    VIDEO_CALL(1),
    VIDEO_ROOM(2),
    AUDIO_ROOM(3),
    SMALL_TEAM(4);
}
