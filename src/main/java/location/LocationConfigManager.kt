/*
 * The location upload settings: uploadInterval is how long (ms) after the last upload the main
 * screen uploads again when it resumes; 0 turns that off.
 */
package location

object LocationConfigManager {
    class Config(var uploadInterval: Long = 0L)

    private val config = Config()

    @JvmStatic
    fun getConfig(): Config = config
}
