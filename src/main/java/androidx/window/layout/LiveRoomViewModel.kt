/*
 * Top-level accessor for the shared WindowMetricsCalculator, exposed to the JVM as getInstance and
 * fetched from its companion, plus experimental hooks that override or reset the decorator the
 * companion applies.
 */
package androidx.window.layout

import androidx.window.core.ExperimentalWindowApi

/**
 * Returns the [WindowMetricsCalculator] from [WindowMetricsCalculator.Companion].
 */
@get:JvmName("getInstance")
val _windowMetricsCalculator: WindowMetricsCalculator
    get() = WindowMetricsCalculator.Companion.getOrCreate()

/**
 * Override a new [WindowMetricsCalculatorDecorator] to the [WindowMetricsCalculator.Companion].
 */
@ExperimentalWindowApi
fun overrideWindowMetricsCalculatorDecorator(decorator: WindowMetricsCalculatorDecorator) {
    WindowMetricsCalculator.Companion.overrideDecorator(decorator)
}

/**
 * Reset the [WindowMetricsCalculatorDecorator] of the [WindowMetricsCalculator.Companion].
 */
@ExperimentalWindowApi
fun resetWindowMetricsCalculatorDecorator() {
    // Undoes a decorator installed through overrideWindowMetricsCalculatorDecorator.
    WindowMetricsCalculator.Companion.reset()
}
