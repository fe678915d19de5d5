/*
 * Hands out loggers: the default one, or the named channel of logging.Logger2.
 */
package logging

object LoggerFactory {
    @JvmStatic fun getLogger(): Logger = Logger.get()
    @JvmStatic fun get(): Logger = Logger.get()
    @JvmStatic fun logger(): Logger = Logger.get()
    @JvmStatic fun getLogger(name: String): Logger = Logger2.getLogger(name)
    @JvmStatic fun createLogger(name: String): Logger = Logger2.createLogger(name)
}
