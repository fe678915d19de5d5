/*
 * The audio room's floating window: the room member's avatar and nickname.
 */
package com.daltavia.ui.live.video.widget.view

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.widget.BaseLiveFloatView
import display.dp
import image.ImageLoader

class LiveAudioFloatView(context: Context) : BaseLiveFloatView(context) {

    /**
     * Each call adds a new 100 × 100 dp card to this float view and removes no earlier views. The
     * card stacks the avatar over the nickname on a coloured background. The engine argument is
     * not read here.
     */
    override fun showRoom(videoRoom: VideoRoom, engine: IRtcService?) {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(0xCC311B92.toInt())
            // The avatar is 60 × 60 dp. With no member, a null URL is handed to the loader.
            addView(ImageView(context).also { ImageLoader.load(it, videoRoom.member?.avatar_url, true) }, LinearLayout.LayoutParams(60.dp, 60.dp))
            // The nickname is drawn in white. With no member or nickname, the TextView gets null
            // and shows no text.
            addView(TextView(context).apply { text = videoRoom.member?.nickname; setTextColor(0xFFFFFFFF.toInt()) })
        }, LayoutParams(100.dp, 100.dp))
    }
}
