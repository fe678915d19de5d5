/*
 * Exercises LifecycleEventBus with a hand-made LifecycleOwner whose state the test sets directly.
 * getOrCreateEvent must return one shared event per name, and an observer on a resumed owner
 * receives a set value at once. Destroying the owner must remove the event, so the next lookup
 * creates a new one.
 */
package app.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Named live events are shared by name, delivered to observers, and dropped once the last observer's owner is destroyed. */
@RunWith(RobolectricTestRunner::class)
class LifecycleEventBusTest {
    private class Owner : LifecycleOwner {
        /**
         * createUnsafe builds a registry that skips the main-thread checks LifecycleRegistry
         * otherwise makes.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eventIsSharedDeliveredAndFreedOnDestroy() {
        // A RESUMED owner makes the observer active, so setValue delivers to it synchronously.
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val event = LifecycleEventBus.getOrCreateEvent<String>("gift_sent")
        assertSame(event, LifecycleEventBus.getOrCreateEvent<String>("gift_sent"))
        val seen = mutableListOf<String>()
        event.observe(owner) { seen.add(it) }
        event.setValue("rose")
        assertEquals(listOf("rose"), seen)
        // After exactly one setValue, the event's version must be 0.
        assertEquals(0, event.version)

        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertNull(LifecycleEventBus.getEvent<String>("gift_sent"))
        assertNotSame(event, LifecycleEventBus.getOrCreateEvent<String>("gift_sent"))
    }
}
