/*
 * dp → whole px with the system display density, written as 100.dp or 6.0f.dp.
 */
package display

val Number.dp: Int
    get() = Math.round(DensityUtils.dp2px(toFloat()))
