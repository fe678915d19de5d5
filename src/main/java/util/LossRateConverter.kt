/*
 * Turns a loss rate given as a fraction (0.0 to 1.0) into the whole percent the engine reports.
 */
package util

import kotlin.math.roundToInt

object LossRateConverter {
    @JvmStatic
    fun convert(rate: Double): Int = (rate * 100).roundToInt().coerceIn(0, 100)
}
