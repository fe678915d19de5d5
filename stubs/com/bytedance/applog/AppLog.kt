/* Stand-in for the AppLog analytics SDK, which no registry serves: init keeps the config it was
 * given; no event is collected or sent. */
package com.bytedance.applog

import android.content.Context

object AppLog {
    @JvmStatic
    var initConfig: InitConfig? = null
        private set

    private var encrypt = false

    @JvmStatic
    fun setEncryptAndCompress(enable: Boolean) {
        encrypt = enable
    }

    @JvmStatic
    fun init(context: Context, config: InitConfig) {
        initConfig = config
    }
}
