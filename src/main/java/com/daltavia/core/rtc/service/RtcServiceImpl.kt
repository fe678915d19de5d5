/*
 * IRtcService on an RtcEngineApi (the mid engine): each call goes to the engine and returns its
 * result code; destroy ends the engine.
 */
package com.daltavia.core.rtc.service

import android.view.View
import com.obrovan.core.common.utils.AppContextHolder
import io.agora.rtc2.video.VideoCanvas
import rtc.RtcEngineApi
import rtc.RtcEventListener
import rtc.support.ClientRole

class RtcServiceImpl(override val serviceType: String, private val engine: RtcEngineApi) : IRtcService {

    override fun muteAllRemoteAudioStream(mute: Boolean): Int = engine.muteAllRemoteAudioStreams(mute)

    override fun muteAllRemoteVideoStream(mute: Boolean): Int = engine.muteAllRemoteVideoStreams(mute)

    override fun leaveChannel(): Int = engine.leaveChannel()

    override fun destroy() = engine.destroy()

    override fun joinChannelEx(token: String?, channelName: String?, role: ClientRole, tag: String, handler: RtcEventListener): Int =
        engine.joinChannelEx(token ?: "", channelName ?: "", 0, role.value, handler)

    override fun leaveChannelEx(channelName: String?): Int = engine.leaveChannel()

    override fun getTextureViewEx(uid: Int, channelName: String?): View? {
        val view = engine.createRendererView(AppContextHolder.getAppContext()) ?: return null
        engine.setupRemoteVideoEx(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid), channelName ?: "", 0)
        return view
    }

    override fun playEffect(soundId: Int, filePath: String?, loopCount: Int, publish: Boolean): Int =
        engine.playEffect(soundId, filePath, loopCount, 1.0, 0.0, 100.0, publish)

    override fun disableThreeVideo(disable: Boolean): Int =
        if (disable) engine.disableVideo() else engine.enableLocalVideo(true)
}
