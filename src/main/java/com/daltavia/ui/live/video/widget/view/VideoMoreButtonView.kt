/*
 * Shows or hides its `moreButton` child with show and hide animations, and starts out GONE.
 * `setVisibilityWithAnim` toggles direction based on the container's current visibility. Opening
 * makes the container visible before animating. Closing leaves it visible until
 * `VideoMoreButtonAnimationListener` hides the button and the container at animation end.
 * `binding` is internal so that listener can reach `moreButton`.
 */
package com.daltavia.ui.live.video.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import databinding.VideoMoreButtonBinding
import me.daltavia.R

class VideoMoreButtonView : RelativeLayout {

    internal lateinit var binding: VideoMoreButtonBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        binding = VideoMoreButtonBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
        visibility = GONE
    }

    private fun startAnimation(isOpen: Boolean) {
        if (isOpen) {
            // The container must be visible before the show animation starts, or nothing would be
            // drawn.
            visibility = VISIBLE
        }

        val animation = AnimationUtils.loadAnimation(context, if (isOpen) R.anim.more_button_show else R.anim.more_button_hide)

        animation.setAnimationListener(VideoMoreButtonAnimationListener(isOpen, this))

        // Clears any running animation on the button before starting the new one.
        binding.moreButton.clearAnimation()
        binding.moreButton.startAnimation(animation)
    }

    fun setVisibilityWithAnim() {
        // While a hide animation runs, the container is still VISIBLE, so a call in that window
        // starts another hide rather than a show.
        startAnimation(visibility != View.VISIBLE)
    }
}
