/*
 * Bundles the parameters for joining a channel: channel id and access token (the only mutable
 * fields), encoder settings, presenter flag, mode, optional ktv and ysd credentials, and the
 * beauty switch.
 */
package config

data class JoinConfig(
    var channelId: String = "",
    var accessToken: String = "",
    val encoderConfig: EncoderConfig? = null,
    val isPresenter: Boolean = false,
    val processorType: String = "",
    val liveMode: Int = 0,
    val ktvChannelId: String? = null,
    val ktvChannelToken: String? = null,
    val ktvRtmToken: String? = null,
    val ysdUid: String? = null,
    val ysdToken: String? = null,
    val beautySwitch: Boolean = false,
    // Union hall rooms: the union channel, its token and extra info, and the media relay's credentials
    val unionChannelId: String? = null,
    val unionToken: String? = null,
    val unionExtra: String? = null,
    val relayAppId: String? = null,
    val relayAppKey: String? = null
)
