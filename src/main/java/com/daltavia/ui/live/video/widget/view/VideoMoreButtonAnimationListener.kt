/*
 * Finishes a show or hide of `VideoMoreButtonView`. When an open starts, it makes `moreButton`
 * visible. When a close ends, it makes `moreButton` INVISIBLE and the whole container GONE. In
 * both cases it clears the finished animation from the button.
 */
package com.daltavia.ui.live.video.widget.view

import android.view.View
import android.view.animation.Animation

class VideoMoreButtonAnimationListener(private val isOpen: Boolean, private val view: VideoMoreButtonView) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        if (isOpen) {
            view.binding.moreButton.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        if (!isOpen) {
            view.binding.moreButton.visibility = View.INVISIBLE
            view.visibility = View.GONE
        }

        view.binding.moreButton.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
