/*
 * How the live room's stream is received: not yet (Idle), over the RTC channel (its id and the uids on
 * it) or from the CDN (its url, the uids it reports, and whether the first frame came or it failed).
 */
package ktv

sealed class RtcState {
    object Idle : RtcState()

    data class Rtc(val channelId: String? = null, val uids: List<Int>? = null) : RtcState()

    data class Cdn(
        val url: String? = null,
        val uids: List<Int>? = null,
        val isFirstFrame: Boolean = false,
        val isError: Boolean = false,
    ) : RtcState()
}
