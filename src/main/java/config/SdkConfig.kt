/*
 * Settings of the game SDK: whether it talks to the test environment, and the game core's config.
 */
package config

class SdkConfig private constructor() {
    @Volatile
    private var testEnv = false

    fun isTestEnv(): Boolean = testEnv

    fun setTestEnv(value: Boolean) {
        testEnv = value
    }

    /** The game core's download addresses by ABI, its version (the core's name) and its key. */
    class SudSdkCoreCfg {
        @JvmField var urlArm64V8a: String? = null
        @JvmField var urlArmeabiV7a: String? = null
        @JvmField var urlX86: String? = null
        @JvmField var urlX8664: String? = null
        @JvmField var version: String? = null
        @JvmField var key: String? = null
    }

    companion object {
        private val instance = SdkConfig()

        @JvmStatic
        fun getInstance(): SdkConfig = instance
    }
}
