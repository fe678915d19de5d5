/*
 * The app's RTC service as rooms use it (RtcService.getInstance gives it): calls on the channel's
 * remote streams, carried out on the mid RTC engine.
 */
package com.daltavia.core.rtc.service

import android.view.View
import rtc.RtcEventListener
import rtc.support.ClientRole

interface IRtcService {
    /** The vendor code ("which") the service was made for. */
    val serviceType: String

    fun muteAllRemoteAudioStream(mute: Boolean): Int

    fun muteAllRemoteVideoStream(mute: Boolean): Int

    fun leaveChannel(): Int

    fun destroy()

    /** Joins a further channel (besides the room's own) in [role]; its events go to [handler]. */
    fun joinChannelEx(token: String?, channelName: String?, role: ClientRole, tag: String, handler: RtcEventListener): Int

    fun leaveChannelEx(channelName: String?): Int

    /** A view showing [uid]'s video in the further channel [channelName]. */
    fun getTextureViewEx(uid: Int, channelName: String?): View?

    /** Plays a sound effect file once (loopCount 0) or looped; publish sends it into the channel. */
    fun playEffect(soundId: Int, filePath: String?, loopCount: Int, publish: Boolean): Int

    /** An audio-only room turns video off (disable true); a video room turns it on again. */
    fun disableThreeVideo(disable: Boolean): Int
}
