/*
 * Formats a remaining time in milliseconds as mm:ss (hh:mm:ss from an hour on); negative is 00:00.
 */
package app.rewardtask

object DurationFormatter {
    @JvmStatic
    fun format(millis: Long): String {
        val total = (millis.coerceAtLeast(0L) + 999) / 1000
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) "%02d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
    }
}
