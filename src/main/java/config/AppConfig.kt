/*
 * The game SDK's settings: whether it runs against the test environment.
 */
package config

class AppConfig private constructor() {

    @Volatile
    var isTestEnv: Boolean = false

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
