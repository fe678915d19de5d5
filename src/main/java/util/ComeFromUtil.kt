/*
 * Small geometry helper of the message views: the straight-line distance of a touch movement.
 */
package util

object ComeFromUtil {
    /** Length of the vector (dx, dy). */
    @JvmStatic
    fun getDistance(dx: Float, dy: Float): Float = Math.sqrt((dx * dx + dy * dy).toDouble()).toFloat()
}
