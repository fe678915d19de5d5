/*
 * Builds a LifecycleCountDownTimer on a hand-driven LifecycleRegistry and moves the registry
 * between RESUMED, CREATED and DESTROYED. Time is advanced by idling Robolectric's main looper,
 * and the tick and finish callbacks are counted. The lifecycle state the timer is created in
 * decides when it starts.
 */
package com.telnolio.playlink.utils

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The game loading countdown stops while its page is stopped, goes on from the time left when
// the page starts again, and finishes once.
@RunWith(RobolectricTestRunner::class)
class LifecycleCountDownTimerTest {

    @Test
    fun pausesOnStopAndResumesOnStart() {
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread checks, so the state can be set directly from the
            // test.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val ticks = mutableListOf<Long>()
        var finished = 0
        // Runs for 3000 ms with a tick every 1000 ms.
        LifecycleCountDownTimer(owner.registry, 3000, 1000, { ticks += it }, { finished++ })
        val looper = shadowOf(Looper.getMainLooper())

        looper.idleFor(Duration.ofMillis(1500))
        assertTrue(ticks.isNotEmpty())
        // CREATED is below STARTED, so this counts as the page being stopped.
        owner.registry.currentState = Lifecycle.State.CREATED
        val ticksWhenStopped = ticks.size
        // This idles for 5000 ms, longer than the whole 3000 ms countdown. The fact that there are
        // no new ticks and no finish shows the countdown really pauses and does not keep running
        // in the background.
        looper.idleFor(Duration.ofMillis(5000))
        assertEquals(ticksWhenStopped, ticks.size)
        assertEquals(0, finished)

        owner.registry.currentState = Lifecycle.State.RESUMED
        // About 1500 ms were left when it paused, so 3000 ms is enough to finish. A count of
        // exactly 1 also rules out a second finish.
        looper.idleFor(Duration.ofMillis(3000))
        assertEquals(1, finished)
        // Destroying the lifecycle at the end lets the timer's observer go.
        owner.registry.currentState = Lifecycle.State.DESTROYED
    }

    @Test
    fun startsWhenMadeBeforeThePageStarts() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.CREATED
        var finished = 0
        // The tick callback may be null, and only the finish callback is given.
        LifecycleCountDownTimer(owner.registry, 2000, 1000, null, { finished++ })

        owner.registry.currentState = Lifecycle.State.RESUMED
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(1, finished)
    }
}
