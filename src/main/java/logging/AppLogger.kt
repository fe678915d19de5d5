/*
 * Entry to the app's default logger under the names its callers use.
 */
package logging

object AppLogger {
    @JvmStatic fun get(): Logger = Logger.get()
    @JvmStatic fun getInstance(): Logger = Logger.get()
    @JvmStatic fun getLogger(): Logger = Logger.get()
}
