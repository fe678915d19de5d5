/*
 * Linear interpolation between two values, in Float and in Int with rounding.
 */
@file:JvmName("Interpolator")

package app.math

import kotlin.math.roundToInt

// 插值器

/**
 * 浮点类型，两点间的线性插值
 *
 * @param start 起始值
 * @param stop 结束值
 * @param fraction 插值比例 百分比 区间[0.0~1.0]，f = 0.0 返回起始值，f = 1.0 返回结束值
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // Fractions outside 0..1 extrapolate; for example start 10, stop 20, fraction 0.25 gives
    // 0.75*10 + 0.25*20 = 12.5.
    return (1 - fraction) * start + fraction * stop
}

/**
 * 整型，两点间的线性插值
 *
 * @param start 起始值
 * @param stop 结束值
 * @param fraction 插值比例 百分比 区间[0.0~1.0]，f = 0.0 返回起始值，f = 1.0 返回结束值
 */
fun lerpInt(start: Int, stop: Int, fraction: Float): Int {
    return start + ((stop - start).toDouble() * fraction).roundToInt()
}
