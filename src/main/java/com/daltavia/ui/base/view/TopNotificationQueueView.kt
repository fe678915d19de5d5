/*
 * A bar at the top of the main screen that shows pushed notifications one after another.
 */
package com.daltavia.ui.base.view

import android.content.Context
import android.widget.TextView
import java.util.ArrayDeque

class TopNotificationQueueView(context: Context) : TextView(context) {
    private val queue = ArrayDeque<CharSequence>()

    /** Queues a line; it shows at once when nothing else is showing. */
    fun enqueue(text: CharSequence) {
        queue.add(text)
        if (queue.size == 1) showNext()
    }

    /** Drops the line on show and shows the next, or hides the bar when none is left. */
    fun showNext() {
        val next = queue.peek()
        if (next == null) {
            visibility = GONE
        } else {
            text = next
            visibility = VISIBLE
        }
    }

    fun dismissCurrent() {
        queue.poll()
        showNext()
    }
}
