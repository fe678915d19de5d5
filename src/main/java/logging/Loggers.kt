/*
 * Named log channels, the same ones Logger2 hands out.
 */
package logging

object Loggers {
    @JvmStatic
    fun getLogger(name: String): Logger = Logger2.getLogger(name)

    @JvmStatic
    fun createLogger(name: String): Logger = Logger2.getLogger(name)
}
