/*
 * Stand-in for Agora's KTV API scenario module (not served by any registry): what a KTV API is created with: the app, the member, the RTC engine and channels, the song source.
 */
package ktvapi

import io.agora.mccex.IMusicContentCenterEx
import io.agora.rtc2.RtcEngine

data class KtvEngineConfig(
    val appId: String,
    val userId: String,
    val rtcEngine: RtcEngine,
    val channelId: String,
    val localUid: Int,
    val chorusChannelId: String,
    val chorusChannelToken: String,
    val songSource: SongSourceType,
    val viewer: IMusicContentCenterEx?
)
