/*
 * A member's round avatar as the stage and friend rows show it: setStageAvatar loads the picture,
 * and a tap on it goes to the OnClickViewListener. Over it lie the member's static avatar frame
 * (setStageAvatarRole), the medal suit (setStageMedalSuit) and the animated ring (svgaView,
 * hidden until a ring plays).
 */
package com.daltavia.ui.live.group.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.obrovan.core.effect.view.view.EffectPlayerView
import image.ImageLoader

class CustomStageAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface OnClickViewListener {
        fun onClickAvatar()
    }

    /** An avatar listener that is also told of taps on the avatar's icon. */
    interface ClickListener : OnClickViewListener {
        fun onClickIcon() {}
    }

    private val avatarView = ImageView(context).also {
        it.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private val roleView = ImageView(context).also {
        it.visibility = GONE
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private val medalView = ImageView(context).also {
        it.visibility = GONE
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM or android.view.Gravity.END))
    }

    /** The animated avatar ring. */
    val svgaView: EffectPlayerView? = EffectPlayerView(context).also {
        it.visibility = GONE
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows the static avatar frame of url; null or empty removes it. */
    fun setStageAvatarRole(url: String?) = showImage(roleView, url)

    /** Shows the medal suit of url; null or empty removes it. */
    fun setStageMedalSuit(url: String?) = showImage(medalView, url)

    private fun showImage(view: ImageView, url: String?) {
        view.visibility = if (url.isNullOrEmpty()) GONE else VISIBLE
        if (url.isNullOrEmpty()) view.setImageDrawable(null) else ImageLoader.load(view, url, false)
    }

    fun setStageAvatar(url: String?) {
        ImageLoader.load(avatarView, url, true)
    }

    fun setOnClickViewListener(listener: OnClickViewListener?) {
        avatarView.setOnClickListener { listener?.onClickAvatar() }
    }
}
