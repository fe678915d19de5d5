/*
 * Line formats for log output. The debug format adds the thread name, the release format leaves it
 * out; both start with a timestamp, the level and the tag.
 */
package logging

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun interface LogPrinter {
    fun format(level: LogLevel, tag: String, msg: String): String
}

object Printers {

    private fun time(): String = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(Date())

    @JvmStatic
    fun debug(): LogPrinter = LogPrinter { level, tag, msg ->
        "${time()} ${level.name[0]}/$tag [${Thread.currentThread().name}]: $msg"
    }

    @JvmStatic
    fun release(): LogPrinter = LogPrinter { level, tag, msg -> "${time()} ${level.name[0]}/$tag: $msg" }
}
