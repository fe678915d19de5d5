/*
 * The RTC code's entry to the app's default logger.
 */
package rtclog

object Logger {
    @JvmStatic fun getLogger(): logging.Logger = logging.Logger.get()
}
