/*
 * Exposes the shared WindowInfoTracker as a Context extension named getInstance on the JVM, and
 * lets callers override or clear the decorator applied to it, delegating everything to
 * WindowInfoTracker.Companion.
 */
package androidx.window.layout

import android.content.Context

/**
 * Returns the [WindowInfoTracker] for this [Context].
 */
@Suppress("ObjectPropertyName")
@get:JvmName("getInstance")
val Context._windowInfoTracker: WindowInfoTracker
    get() = WindowInfoTracker.Companion.getOrCreate(this)

/**
 * Override a new [WindowInfoTrackerDecorator] to the [WindowInfoTracker].
 */
fun overrideWindowInfoTrackerDecorator(decorator: WindowInfoTrackerDecorator) {
    WindowInfoTracker.Companion.overrideDecorator(decorator)
}

/**
 * Reset the [WindowInfoTrackerDecorator] of the [WindowInfoTracker].
 */
fun resetWindowInfoTrackerDecorator() {
    WindowInfoTracker.Companion.reset()
}
