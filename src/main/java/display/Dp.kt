/*
 * dp → whole px with the system display density, written as 100.dp or 6.0f.dp.
 */
package display

val Number.dp: Int
    get() = Math.round(DensityUtils.dp2px(toFloat()))

/** The same conversion written as dp(100) or dp(3.5). */
fun dp(value: Number): Int = value.dp
