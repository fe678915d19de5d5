/*
 * Settings of the message database monitor: statements slower than slowQueryThreshold (ms) are
 * logged and reported.
 */
package messaging

object ImManager {
    class Config(val slowQueryThreshold: Long = 100L)

    @Volatile
    private var config = Config()

    @JvmStatic
    fun getConfig(): Config = config

    @JvmStatic
    fun setConfig(value: Config) {
        config = value
    }
}
