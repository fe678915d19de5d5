/*
 * Sets up the app log: which levels reach the console and the log files, the line format, and the
 * rotating files under <filesDir>/<subDir>. A file is closed when it passes maxFileSize; only the
 * newest maxFileCount files are kept. Before initialize nothing is written to files.
 */
package log

import android.content.Context
import android.util.Log
import logging.LogLevel
import logging.LogOutput
import logging.LogPrinter
import logging.Printers
import java.io.File
import java.util.concurrent.Executors

object LogManager {

    class Config {
        var consoleEnabled = true
        var printer: LogPrinter = Printers.release()
        var consoleLevel = LogLevel.DEBUG
        var fileLevel = LogLevel.INFO
        var outputType = LogOutput.Console
        var subDir = "logs"
        var maxFileSize = 5 * 1024 * 1024L
        var maxFileCount = 3
        var encryptEnabled = false
        var compressEnabled = false
    }

    @Volatile
    var config = Config()
        private set
    private var dir: File? = null
    private val writer = Executors.newSingleThreadExecutor { r -> Thread(r, "app-log").apply { isDaemon = true } }

    @JvmStatic
    fun initialize(context: Context, block: Config.() -> Unit) {
        config = Config().apply(block)
        dir = File(context.filesDir, config.subDir).apply { mkdirs() }
    }

    /** Writes one line to the console and the log file as the configured levels and output allow. */
    @JvmStatic
    fun print(level: LogLevel, tag: String, msg: String) {
        val c = config
        val toConsole = c.outputType != LogOutput.LogFile && c.consoleEnabled
        if (toConsole && level.priority >= c.consoleLevel.priority) {
            Log.println(level.priority, tag, msg)
        }
        val d = dir ?: return
        if (c.outputType != LogOutput.Console && level.priority >= c.fileLevel.priority) {
            val line = c.printer.format(level, tag, msg)
            writer.execute { append(d, c, line) }
        }
    }

    private fun append(d: File, c: Config, line: String) {
        val files = d.listFiles { f -> f.name.endsWith(".log") }?.sortedBy { it.name }.orEmpty()
        var current = files.lastOrNull()
        if (current == null || current.length() >= c.maxFileSize) {
            current = File(d, "${System.currentTimeMillis()}.log")
            (files + current).dropLast(c.maxFileCount).forEach { it.delete() }
        }
        current.appendText(line + "\n")
    }
}
