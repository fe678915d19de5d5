/*
 * Hands out the app's default log channel (logger.Logger named "app").
 */
package logger

object LoggerFactory {
    private val default = Logger("app")

    @JvmStatic fun get(): Logger = default
    @JvmStatic fun getLogger(): Logger = default
}
