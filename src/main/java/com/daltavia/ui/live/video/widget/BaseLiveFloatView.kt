/*
 * The floating window of a minimised live room (LiveVideoFloatViewManager): it holds the room, the RTC
 * engine it plays from and whether the room is live and the member is its presenter. Hiding mutes the
 * room's remote video, showing resumes it; destroy drops the engine's views (and the room when the room
 * is left). The audio and video windows differ in what they draw for the room.
 */
package com.daltavia.ui.live.video.widget

import android.content.Context
import android.widget.FrameLayout
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.video.bean.VideoRoom

abstract class BaseLiveFloatView(context: Context) : FrameLayout(context) {

    var room: VideoRoom? = null
        private set
    protected var rtcEngine: IRtcService? = null
        private set
    private var living: Boolean = false
    val isInLiving: Boolean
        get() = living
    /** Whether the window also follows the room's chat (IM) messages. */
    var imRegistered: Boolean = false
        private set

    val isPresenter: Boolean
        get() = room?.getPresenterId()?.let { it == ExtCurrentMember.mine(context).id } == true

    fun setInLiving(inLiving: Boolean) {
        living = inLiving
    }

    fun registerIm(register: Boolean) {
        imRegistered = register
    }

    /** mode 2: the channel was already joined before the window opened; 1: it is being joined. */
    fun play(videoRoom: VideoRoom?, mode: Int, engine: IRtcService?, joinChatRoom: Boolean) {
        room = videoRoom
        rtcEngine = engine
        imRegistered = joinChatRoom
        removeAllViews()
        if (videoRoom != null) showRoom(videoRoom, engine)
    }

    protected abstract fun showRoom(videoRoom: VideoRoom, engine: IRtcService?)

    fun hide() {
        rtcEngine?.muteAllRemoteVideoStream(true)
    }

    fun show() {
        rtcEngine?.muteAllRemoteVideoStream(false)
    }

    fun muteRemoteAudioStream(mute: Boolean) {
        rtcEngine?.muteAllRemoteAudioStream(mute)
    }

    fun destroy(leaveRoom: Boolean) {
        removeAllViews()
        rtcEngine = null
        if (leaveRoom) room = null
    }
}
