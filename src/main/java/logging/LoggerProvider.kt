/*
 * The default log channel.
 */
package logging

object LoggerProvider {
    @JvmStatic
    fun get(): Logger = Logger2.getLogger("app")
}
