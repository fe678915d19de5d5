/*
 * Gestures on a moment picture tile: a single tap opens the picture, a double tap likes the moment
 * ("love foot") and floats a heart over the tap in the given overlay, a long press is reported.
 */
package com.daltavia.business.moment.view

import android.graphics.drawable.GradientDrawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class DefaultListener(
    private val view: View,
    private val relative: FrameLayout?,
    private val callback: GestureCallback
) : GestureDetector.SimpleOnGestureListener() {

    interface GestureCallback {
        fun onSingleClick(e: MotionEvent)
        fun onLoveFoot()
        fun onLongPress()
    }

    interface LoveFootListener {
        fun onLoveFoot()
    }

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        callback.onSingleClick(e)
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        showHeart(e)
        callback.onLoveFoot()
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        callback.onLongPress()
    }

    /** A heart that fades out over the tapped point of the overlay. */
    private fun showHeart(e: MotionEvent) {
        val overlay = relative ?: return
        val size = (48 * view.resources.displayMetrics.density).toInt()
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        val overlayLocation = IntArray(2).also { overlay.getLocationInWindow(it) }
        val heart = View(view.context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(0xFFFF4D6D.toInt())
            }
        }
        overlay.addView(heart, FrameLayout.LayoutParams(size, size).apply {
            leftMargin = location[0] - overlayLocation[0] + e.x.toInt() - size / 2
            topMargin = location[1] - overlayLocation[1] + e.y.toInt() - size / 2
        })
        heart.animate().alpha(0f).scaleX(1.4f).scaleY(1.4f).setDuration(600)
            .withEndAction { overlay.removeView(heart) }
            .start()
    }
}
