/*
 * Watches touches on the messages tab: a double tap asks the conversation list to reload its
 * first page. Touches are never consumed, so the tab still gets its click.
 */
package com.daltavia.ui.home.view

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.daltavia.event.EventBusManager
import com.daltavia.ui.message.event.EventLoadOnePage

class DoubleClickConversationUITouchListener : View.OnTouchListener {
    private var detector: GestureDetector? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val d = detector ?: GestureDetector(v.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                EventBusManager.post(EventLoadOnePage())
                return true
            }
        }).also { detector = it }
        d.onTouchEvent(event)
        return false
    }
}
