/*
 * A member's round avatar as the stage and friend rows show it: setStageAvatar loads the picture,
 * and a tap on it goes to the OnClickViewListener.
 */
package com.daltavia.ui.live.group.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import image.ImageLoader

class CustomStageAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface OnClickViewListener {
        fun onClickAvatar()
    }

    private val avatarView = ImageView(context).also {
        it.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setStageAvatar(url: String?) {
        ImageLoader.load(avatarView, url, true)
    }

    fun setOnClickViewListener(listener: OnClickViewListener?) {
        avatarView.setOnClickListener { listener?.onClickAvatar() }
    }
}
