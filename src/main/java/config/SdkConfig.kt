/*
 * Settings of the game SDK: whether it talks to the test environment.
 */
package config

class SdkConfig private constructor() {
    @Volatile
    private var testEnv = false

    fun isTestEnv(): Boolean = testEnv

    fun setTestEnv(value: Boolean) {
        testEnv = value
    }

    companion object {
        private val instance = SdkConfig()

        @JvmStatic
        fun getInstance(): SdkConfig = instance
    }
}
