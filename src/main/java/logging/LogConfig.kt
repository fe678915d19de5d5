/*
 * The logging setup's logger: the app's default one.
 */
package logging

object LogConfig {
    @JvmStatic
    val logger: Logger get() = Logger.get()
}
