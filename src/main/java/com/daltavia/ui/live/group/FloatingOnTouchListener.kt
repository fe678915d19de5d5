/*
 * Lets a float window be dragged: each move shifts the window's layout params by the finger's travel
 * and updates the window; a touch that hardly moves stays a click on the view.
 */
package com.daltavia.ui.live.group

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import kotlin.math.abs

class FloatingOnTouchListener(
    private val params: WindowManager.LayoutParams,
    private val viewWidth: Int,
    private val windowManager: WindowManager?
) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX; downY = event.rawY
                lastX = downX; lastY = downY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                if (!dragging && (abs(event.rawX - downX) > slop || abs(event.rawY - downY) > slop)) dragging = true
                if (dragging) {
                    params.x = maxOf(0, params.x + (event.rawX - lastX).toInt())
                    params.y = maxOf(0, params.y + (event.rawY - lastY).toInt())
                    windowManager?.updateViewLayout(view, params)
                }
                lastX = event.rawX; lastY = event.rawY
            }
            MotionEvent.ACTION_UP -> if (!dragging) view.performClick()
        }
        return true
    }
}
