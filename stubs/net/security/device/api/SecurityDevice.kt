/*
 * Stand-in for the device security SDK's session API (not served). initWithOptions checks the
 * app key, makes a device session token on this device and reports 10000 (or 10002 for an empty
 * key) to the listener; session then hands out that token with the code.
 */
package net.security.device.api

import android.content.Context
import java.util.UUID

class SecurityDevice private constructor() {

    fun interface SecurityInitListener {
        fun onInitFinish(code: Int)
    }

    class SecuritySession(val code: Int, val session: String?)

    @Volatile
    private var code = 10001
    @Volatile
    private var token: String? = null

    val session: SecuritySession?
        get() = SecuritySession(code, token)

    fun initWithOptions(context: Context?, appKey: String?, options: HashMap<String, String>?, listener: SecurityInitListener?) {
        if (appKey.isNullOrEmpty()) {
            code = 10002
        } else {
            if (token == null) token = UUID.randomUUID().toString().replace("-", "")
            code = 10000
        }
        listener?.onInitFinish(code)
    }

    companion object {
        private val instance = SecurityDevice()

        @JvmStatic
        fun getInstance(): SecurityDevice = instance
    }
}
