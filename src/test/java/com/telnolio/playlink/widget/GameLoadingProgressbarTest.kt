/*
 * Lays out a GameLoadingProgressbar at a fixed 300 by 20 and reads the width of the outline
 * rectangle of its R.id.view_progress child, which is the part of the fill that shows. First it
 * sets progress directly, then it animates a change and idles the main looper past the animation.
 */
package com.telnolio.playlink.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Outline
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The game loading bar clips its fill to the progress (at most 100) and animates a change over 300 ms. */
@RunWith(RobolectricTestRunner::class)
class GameLoadingProgressbarTest {

    private fun fillWidth(bar: View): Int {
        val outline = Outline()
        bar.outlineProvider.getOutline(bar, outline)
        // The clipped width of the fill, taken from the rectangle its outline provider sets.
        return Rect().also { outline.getRect(it) }.width()
    }

    @Test
    fun clipsTheFillToTheProgress() {
        val view = GameLoadingProgressbar(ApplicationProvider.getApplicationContext())
        // EXACTLY specs fix the bar's size, so the child widths do not depend on the screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 20)
        val fill = view.requireViewById<View>(R.id.view_progress)
        view.setProgress(150)
        // 150 is clamped to 100, and at 100 the clip covers the fill's full width.
        assertEquals(100, view.progress())
        assertEquals(fill.width, fillWidth(fill))

        var ended = false
        // Animates from 20 to 50, and the listener records the end of the animation.
        view.changeProgress(20, 50, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) { ended = true }
        })
        // progress() reports the target value straight away, before any frame of the animation has
        // run.
        assertEquals(50, view.progress())
        // 400 ms covers the 300 ms animation with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(ended)
        // 50 out of 100 leaves half of the fill's width showing.
        assertEquals(fill.width / 2, fillWidth(fill))
    }
}
