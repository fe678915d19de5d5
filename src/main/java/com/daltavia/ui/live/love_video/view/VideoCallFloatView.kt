/*
 * The float window of a 1v1 video call (layout love_video_call_float_view). Minimal host: shows the
 * called member's nickname.
 */
package com.daltavia.ui.live.love_video.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.daltavia.ui.live.love_video.bean.LoveCallFloatBean
import me.daltavia.R

class VideoCallFloatView(context: Context) : BaseCallFloatView(context) {
    private val nameView = TextView(context)

    init {
        LayoutInflater.from(context).inflate(R.layout.love_video_call_float_view, this, true)
        addView(nameView)
    }

    override fun render(bean: LoveCallFloatBean?) {
        nameView.text = bean?.target?.nickname ?: bean?.desc.orEmpty()
    }
}
