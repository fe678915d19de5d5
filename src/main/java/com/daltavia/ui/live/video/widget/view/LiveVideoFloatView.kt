/*
 * The video room's floating window: the presenter's remote video from the RTC engine, or the room
 * member's avatar while the engine has no view for it.
 */
package com.daltavia.ui.live.video.widget.view

import android.content.Context
import android.widget.ImageView
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.widget.BaseLiveFloatView
import display.dp
import image.ImageLoader

class LiveVideoFloatView(context: Context) : BaseLiveFloatView(context) {

    override fun showRoom(videoRoom: VideoRoom, engine: IRtcService?) {
        val uid = videoRoom.getPresenterId()?.toIntOrNull() ?: 0
        val video = engine?.getTextureView(uid, false)
            ?: ImageView(context).also { ImageLoader.load(it, videoRoom.member?.avatar_url) }
        addView(video, LayoutParams(100.dp, 108.dp))
    }
}
