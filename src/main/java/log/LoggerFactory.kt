/*
 * Named loggers of the app log: each line carries the logger's name before the tag.
 */
package log

object LoggerFactory {
    @JvmStatic
    fun getLogger(name: String): Logger = Logger2.create(name)

    /** The live room's logger (the room chat list logs through it). */
    @JvmStatic
    fun getLogger(): Logger = getLogger("LiveRoom")
}
