/*
 * Cross-channel media relay settings: the source channel and the channels it is relayed to.
 */
package app.rtc.model

data class MediaRelayConfig(
    val srcChannelName: String? = null,
    val srcToken: String? = null,
    val srcUid: Int = 0,
    val destInfos: List<DestInfo> = emptyList()
) {
    data class DestInfo(val channelName: String, val token: String?, val uid: Int)
}
