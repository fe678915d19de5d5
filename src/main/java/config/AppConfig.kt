/*
 * The game SDK's settings: whether it runs against the test environment.
 */
package config

class AppConfig private constructor() {

    @Volatile
    var isTestEnv: Boolean = false

    /** Where the game list is read from instead of the built-in hosts (null: the built-in ones). */
    @Volatile
    var gameListUrl: String? = null

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
