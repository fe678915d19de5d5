/*
 * The flow-card tool's time-left text: seconds as mm:ss (hours added as h:mm:ss).
 */
package flowcard

object TimeFormatter {
    fun formatCountdown(seconds: Long): String {
        val s = seconds.coerceAtLeast(0)
        val hours = s / 3600
        val minutes = s % 3600 / 60
        val secs = s % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, secs) else "%02d:%02d".format(minutes, secs)
    }
}
