/*
 * Draws a loading bar by inflating a layout and clipping its inner progress view to a rounded
 * rectangle whose width is a percentage of the view's width. setProgress sets a value at once,
 * while changeProgress animates the clip between two percentages and passes the caller's listener
 * to the animation.
 */
package com.telnolio.playlink.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import me.daltavia.R
import extensions.dp
import injection.Inject

@Inject
class GameLoadingProgressbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Last requested percentage, capped at 100. During changeProgress it already holds the end
     * value before the animation finishes.
     */
    private var progress = 0
    private lateinit var viewProgress: View

    init {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.game_loading_progressbar, this, true)
        viewProgress = findViewById<View>(R.id.view_progress)!!
        // viewProgress must be found before this call, because setProgress installs the outline
        // provider on it. Starting at 0 clips the bar to zero width.
        setProgress(0)
    }

    fun changeProgress(startProgress: Int, endProgress: Int, listener: Animator.AnimatorListener) {
        val startValue = if (startProgress > 100) 100 else startProgress
        val endValue = if (endProgress > 100) 100 else endProgress
        progress = endValue

        // The alpha animation runs for 300 ms and drives the update listener below, which
        // recomputes the clip width on every frame.
        val animator = viewProgress.animate().alpha(1f).setDuration(300)
        animator.setListener(listener)
        val outlineProvider = ProgressOutlineProvider(startValue, endValue)
        animator.setUpdateListener {
            // Linear interpolation: animating from 20 to 80 at fraction 0.5 gives 50, so a 300 px
            // view shows 150 px.
            outlineProvider.currentProgress = startValue + (endValue - startValue) * it.animatedFraction
            viewProgress.outlineProvider = outlineProvider
            viewProgress.clipToOutline = true
        }
        animator.start()
    }

    fun progress() = progress

    fun setProgress(progress: Int) {
        this.progress = if (progress > 100) 100 else progress
        viewProgress.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Reads the outer field at draw time, so later changes to progress also change
                // this width. For example, 40 on a 300 px view clips to 120 px, with the corner
                // radius taken from 6f.dp().
                val value = if (this@GameLoadingProgressbar.progress > 100) 100 else this@GameLoadingProgressbar.progress
                outline.setRoundRect(0, 0, (view.width * (value / 100f)).toInt(), view.height, 6f.dp())
            }
        }
        viewProgress.clipToOutline = true
    }

    inner class ProgressOutlineProvider(startProgress: Int, endProgress: Int) : ViewOutlineProvider() {
        var currentProgress = startProgress.toFloat()
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, (view.width * (currentProgress / 100)).toInt(), view.height, 6f.dp())
        }
    }
}
