/*
 * Entry to the app's default logger under the names its callers use.
 */
package logging

object AppLogger {
    @JvmStatic fun get(): Logger = Logger.get()
    @JvmStatic fun getInstance(): Logger = Logger.get()
    @JvmStatic fun getLogger(): Logger = Logger.get()

    /** Logs an info line through the default logger (the room chat rows log this way). */
    @JvmStatic fun i(tag: String, msg: String) = Logger.get().i(tag, msg)
}
