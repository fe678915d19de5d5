/*
 * The app's RTC service as rooms use it (RtcService.getInstance gives it): calls on the channel's
 * remote streams, carried out on the mid RTC engine.
 */
package com.daltavia.core.rtc.service

interface IRtcService {
    /** The vendor code ("which") the service was made for. */
    val serviceType: String

    fun muteAllRemoteAudioStream(mute: Boolean): Int

    fun muteAllRemoteVideoStream(mute: Boolean): Int

    fun leaveChannel(): Int

    fun destroy()
}
