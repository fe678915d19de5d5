/*
 * Starts the push SDK for one user and reports each push step as an analytics event. initialize
 * logs the current process name, re-registers PushManager2 for pushes, adds the shared pushCallback and
 * builds the SDK config. The config comes from ModularConfigManager's push settings and the
 * ConfigHolder upload flag. After that it binds the uid as the alias. PushVendorTracker maps each
 * PushCallback event to a /base/push/... track call, storing vendor names, success flags and error
 * codes as text.
 */
package app.bootstrap

import android.content.Context
import app.config2.ModularConfigManager
import app.push.PushManager2
import com.obrovan.base.push.constant.PushServiceType
import com.daltavia.utils.ConfigHolder
import util.NetworkUtils
import tracker.ActionTracker
import logging.Logger2
import pushsdk.PushSdk
import pushevents.PushCallback

object PushInitializer {

    val tag = PushInitializer::class.java.simpleName

    private fun configurePush(builder: PushSdk.Config) {
        // getPushConfig() is called again for each flag rather than read once.
        builder.setCheckVendorSupport(ModularConfigManager.getPushConfig().checkVendorSupport)
        builder.setAllowCidUploadMultiTimes(ModularConfigManager.getPushConfig().allowCidUploadMultiTimes)
        builder.setEnableVendorPushDispatch(ModularConfigManager.getPushConfig().enableVendorPushDispatch)
        builder.setEnableMultiProcessCompat(ModularConfigManager.getPushConfig().enableMultiProcessCompat)
        // SDK logging is always off, whatever the other settings say.
        builder.setEnableLog(false)
        // Comparing with true makes a null config or a null flag count as false.
        builder.setUploadPushToken(ConfigHolder.getConfig()?.upload_push_token == true)
    }

    /**
     * One instance is shared by all initialize calls, and each call passes this same object to
     * addCallback.
     */
    val pushCallback = PushVendorTracker()

    fun initialize(context: Context, uid: String) {
        val process = NetworkUtils.currentProcessName()
        Logger2.info(tag, "initialize :: process = $process")
        // Unregistering happens first, before the callback is added and the new config is built.
        PushManager2.unregister()
        PushManager2.register()
        PushSdk.addCallback(pushCallback)
        PushSdk.Config.initialize(context) {
            configurePush(this)
        }
        // The alias is bound only after the config has been initialized.
        PushSdk.bindAlias(uid)
    }

    // Push 初始化埋点实现
    class PushVendorTracker : PushCallback {
        override fun onCidReceived(serviceType: PushServiceType, clientId: String) {
            ActionTracker.tracker().track("/base/push/vendor/received_cid") {
                this["vendor"] = serviceType.name
                // The client id is recorded exactly as received, next to the vendor enum name.
                this["cid"] = clientId
            }
        }

        override fun onLogin(serviceList: List<PushServiceType>) {
            // The default handling runs before the event is tracked.
            super.onLogin(serviceList)
            ActionTracker.tracker().track("/base/push/login") {
                // joinToString uses ", " as its separator; for example, services named A and B
                // give "A, B".
                this["vendors"] = serviceList.joinToString { t -> t.name }
            }
        }

        override fun onVendorInit(
            serviceType: PushServiceType,
            success: Boolean,
            errorCode: Int,
            errorMessage: String
        ) {
            ActionTracker.tracker().track("/base/push/vendor/init") {
                this["vendor"] = serviceType.name
                // The success flag and the error code are turned into strings before they are
                // stored in the event.
                this["success"] = success.toString()
                this["code"] = errorCode.toString()
                this["message"] = errorMessage
            }
        }

        override fun onVendorLogin(
            serviceType: PushServiceType,
            success: Boolean,
            errorCode: Int,
            errorMessage: String
        ) {
            ActionTracker.tracker().track("/base/push/vendor/login") {
                this["vendor"] = serviceType.name
                this["success"] = success.toString()
                this["code"] = errorCode.toString()
                this["message"] = errorMessage
            }
        }

        override fun onLogout(serviceList: List<PushServiceType>) {
            // As in onLogin, the default handling runs first, then the vendor list is tracked.
            super.onLogout(serviceList)
            ActionTracker.tracker().track("/base/push/logout") {
                this["vendors"] = serviceList.joinToString { t -> t.name }
            }
        }

    }
}
