/*
 * Formats a count of seconds as mm:ss.
 */
package app.live.util

import java.util.concurrent.TimeUnit

/**
 * 时间工具类
 */
object TimeFormatUtils {
    /**
     * 格式化时间（秒）
     */
    @JvmStatic
    fun formatSeconds(second: Long): String {
        val minutes = TimeUnit.SECONDS.toMinutes(second)
        // second % 3600 % 60 equals second % 60, and minutes are not wrapped into hours: 3725
        // gives "62:05".
        val remainSeconds = second % 3600 % 60
        return "${if (minutes < 10L) "0" else ""}${minutes}:${if (remainSeconds < 10L) "0" else ""}${remainSeconds}"
    }
}
