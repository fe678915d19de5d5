package testsupport

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * A finger's tap on a list row: a press and a lift at one spot, handed to the row as the window hands them, so
 * whatever lies on top there takes it. [on] taps the middle of one of the row's views.
 */
object Tap {
    fun on(row: ViewGroup, target: View) {
        val spot = Rect().also { target.getDrawingRect(it); row.offsetDescendantRectToMyCoords(target, it) }
        at(row, spot.exactCenterX(), spot.exactCenterY())
    }

    fun at(row: View, x: Float, y: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
    }
}
