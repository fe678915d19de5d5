/*
 * Stand-in for the push SDK's entry point. Config.initialize loads the vendor providers through
 * ServiceLoader, keeps those the device supports (when asked to check) and initialises them;
 * bindAlias logs the member in with each of them. Provider results and logins are passed on to
 * the added PushCallbacks.
 */
package pushsdk

import android.content.Context
import com.obrovan.base.push.constant.PushServiceType
import pushbase.PushProvider
import pushevents.PushCallback
import java.util.ServiceLoader
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

object PushSdk {

    private val callbacks = CopyOnWriteArraySet<PushCallback>()
    private val providers = CopyOnWriteArrayList<PushProvider>()
    private var appContext: Context? = null

    private val relay = object : PushProvider.Callback {
        override fun onInitResult(type: PushServiceType, success: Boolean, code: Int, message: String) {
            callbacks.forEach { it.onVendorInit(type, success, code, message) }
        }

        override fun onLoginResult(type: PushServiceType, success: Boolean, code: Int, message: String) {
            callbacks.forEach { it.onVendorLogin(type, success, code, message) }
        }
    }

    @JvmStatic
    fun addCallback(callback: PushCallback) {
        callbacks.add(callback)
    }

    @JvmStatic
    fun bindAlias(uid: String) {
        val context = appContext ?: return
        providers.forEach { it.login(context, uid) }
        callbacks.forEach { it.onLogin(providers.map { p -> p.getServiceType() }) }
    }

    class Config {
        private var checkSupport = false
        private var cidUploadMultiTimes = false
        private var vendorDispatch = false
        private var multiProcessCompat = false
        private var log = false
        private var uploadToken = false

        fun setCheckVendorSupport(value: Boolean) { checkSupport = value }
        fun setAllowCidUploadMultiTimes(value: Boolean) { cidUploadMultiTimes = value }
        fun setEnableVendorPushDispatch(value: Boolean) { vendorDispatch = value }
        fun setEnableMultiProcessCompat(value: Boolean) { multiProcessCompat = value }
        fun setEnableLog(value: Boolean) { log = value }
        fun setUploadPushToken(value: Boolean) { uploadToken = value }

        companion object {
            @JvmStatic
            fun initialize(context: Context, block: Config.() -> Unit) {
                val config = Config().apply(block)
                appContext = context.applicationContext ?: context
                providers.clear()
                ServiceLoader.load(PushProvider::class.java, PushProvider::class.java.classLoader)
                    .filter { !config.checkSupport || it.isSupport(context) }
                    .forEach {
                        it.callback = relay
                        providers.add(it)
                        it.initialize(context)
                    }
            }
        }
    }
}
