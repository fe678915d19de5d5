/*
 * IRtcService on an RtcEngineApi (the mid engine): each call goes to the engine and returns its
 * result code; destroy ends the engine.
 */
package com.daltavia.core.rtc.service

import rtc.RtcEngineApi

class RtcServiceImpl(override val serviceType: String, private val engine: RtcEngineApi) : IRtcService {

    override fun muteAllRemoteAudioStream(mute: Boolean): Int = engine.muteAllRemoteAudioStreams(mute)

    override fun muteAllRemoteVideoStream(mute: Boolean): Int = engine.muteAllRemoteVideoStreams(mute)

    override fun leaveChannel(): Int = engine.leaveChannel()

    override fun destroy() = engine.destroy()
}
