/*
 * Rounds a float pixel position to the nearest whole pixel, as the alignment code in ui packs it.
 */
package math

import kotlin.math.roundToInt

fun Float.LossRateConverter(): Int = roundToInt()
