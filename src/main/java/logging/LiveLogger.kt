/*
 * The live rooms' log channel.
 */
package logging

object LiveLogger {
    @JvmStatic
    fun getLogger(): Logger = Logger2.getLogger("live")
}
