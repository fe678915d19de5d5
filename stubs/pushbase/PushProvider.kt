/*
 * Stand-in for the push SDK's vendor plug-in contract. Each vendor provider is found through
 * ServiceLoader (META-INF/services/pushbase.PushProvider); the SDK sets callback before it calls
 * initialize, login or logout, and the provider reports its results there.
 */
package pushbase

import android.content.Context
import com.obrovan.base.push.constant.PushServiceType

abstract class PushProvider {

    interface Callback {
        fun onInitResult(type: PushServiceType, success: Boolean, code: Int, message: String)
        fun onLoginResult(type: PushServiceType, success: Boolean, code: Int, message: String)
    }

    lateinit var callback: Callback

    abstract fun getServiceType(): PushServiceType

    abstract fun isSupport(context: Context): Boolean

    abstract fun initialize(context: Context)

    abstract fun login(context: Context, uid: String?)

    abstract fun logout(context: Context, uid: String?)

    abstract fun setDeviceToken(context: Context, token: String): Boolean
}
