/*
 * Connects the app to a device push service through PushClient, registered as a PushProvider via
 * AutoService. Login and logout are queued on one background thread in call order. Login turns
 * push on, reports the result through the callback, and forwards any registration id to
 * PushEventDispatcher. A shared flag makes login wait while a logout is pending.
 */
package app.push2

import android.content.Context
import com.google.auto.service.AutoService
import com.igexin.sdk.PushManager
import com.obrovan.base.push.constant.PushServiceType
import com.obrovan.core.common.utils.AppContextHolder
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import dispatch.PushEventDispatcher
import pushbase.PushProvider
import pushlog.LoggerFactory
import util.NetworkUtils

@AutoService(PushProvider::class)
internal class VivoPushProvider : PushProvider() {

    private val providerName: String = "ViPushProvider"
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Set when doLogout starts and cleared in the turn-off callback, or when turnOffPush throws.
     */
    private val logoutInProgress = AtomicBoolean(false)

    override fun getServiceType(): PushServiceType {
        return PushServiceType.VIVO
    }

    /**
     * Any client exception counts as unsupported.
     */
    override fun isSupport(context: Context): Boolean {
        return try {
            PushClient.getInstance(context).isSupport
        } catch (exp: Exception) {
            false
        }
    }

    override fun initialize(context: Context) {
        if (!isPushAllowed(context)) {
            return
        }
        try {
            val config = PushConfig.Builder()
                .agreePrivacyStatement(true)
                .build()
            PushClient.getInstance(context)
                .initialize(config)
            LoggerFactory.getLogger().v(providerName, "onInit :: success")
            // Success reports code 0; failure reports code 2 with the exception message or an
            // empty string.
            callback.onInitResult(getServiceType(), true, 0, "")
        } catch (exp: Exception) {
            LoggerFactory.getLogger().error(providerName, exp, "onInit :: error")
            callback.onInitResult(getServiceType(), false, 2, exp.message ?: "")
        }
    }

    override fun login(context: Context, uid: String?) {
        if (!isPushAllowed(context)) {
            return
        }
        // Runs off the caller's thread; the result arrives later through the callback.
        executor.execute { doLogin(uid) }
    }

    override fun logout(context: Context, uid: String?) {
        if (!isPushAllowed(context)) {
            return
        }
        executor.execute { doLogout(uid) }
    }

    override fun setDeviceToken(context: Context, token: String): Boolean {
        LoggerFactory.getLogger().v(providerName, "setDeviceToken :: token =VV $token")
        // Prefixes the token with VV_ and returns the manager's result unchanged.
        return PushManager.getInstance().setDeviceToken(context, "VV_$token")
    }

    fun isPushAllowed(context: Context): Boolean {
        // Only the main process or one whose name contains :pushservice may act; elsewhere calls
        // return silently without a callback.
        return NetworkUtils.isMainProcess(context) || NetworkUtils.getProcessName().contains(":pushservice")
    }

    private fun doLogin(uid: String?) {
        try {
            // A logout queued earlier has already set the flag; if its callback is still pending,
            // login waits 3000 ms once without rechecking.
            if (logoutInProgress.get()) {
                // 注销尚未完成, 稍等片刻再登录
                Thread.sleep(3000L)
            }

            // getRegId is issued right after turnOnPush without waiting for its callback.
            PushClient.getInstance(AppContextHolder.getContext())
                .turnOnPush {
                    onTurnOnPush(uid, it)
                }
            PushClient.getInstance(AppContextHolder.getContext())
                .getRegId(RegIdListener(this, uid))
        } catch (exp: Exception) {
            // Only exceptions thrown synchronously reach here, reported as code 2.
            callback.onLoginResult(getServiceType(), false, 2, exp.message ?: "")
            LoggerFactory.getLogger().error(providerName, exp, "onLogin :: exp")
        }
    }

    private fun onTurnOnPush(uid: String?, code: Int) {
        // Code 0 means success; any other code is reported as failure.
        callback.onLoginResult(getServiceType(), code == 0, code, "")
        LoggerFactory.getLogger().v(providerName, "onLogin :: uid = $uid, turnOnPush = $code")
    }

    /**
     * Null or blank ids are only logged, so nothing is dispatched.
     */
    private class RegIdListener(val provider: VivoPushProvider, private val uid: String?) :
        IPushQueryActionListener {
        override fun onSuccess(regId: String?) {
            LoggerFactory.getLogger()
                .v(
                    provider.providerName,
                    "onLogin :: getRegId.onSuccess :: regId = $regId"
                )
            if (regId.isNullOrBlank()) {
                LoggerFactory.getLogger()
                    .w(
                        provider.providerName,
                        "onLogin :: uid = $uid, regId is empty!"
                    )
                return
            }
            LoggerFactory.getLogger()
                .v(provider.providerName, "onLogin :: uid = $uid, regId = $regId")
            PushEventDispatcher.instance
                .onClientId(
                    PushServiceType.VIVO,
                    regId,
                    "vivo-register"
                )
        }

        /**
         * Failure is only logged; no result is reported.
         */
        override fun onFail(code: Int?) {
            LoggerFactory.getLogger()
                .e(provider.providerName, "onLogin :: getRegId.onFail :: code = $code")
        }
    }

    private fun doLogout(uid: String?) {
        // Set before turnOffPush so a login queued next sees it.
        logoutInProgress.set(true)
        try {
            PushClient.getInstance(AppContextHolder.getContext())
                .turnOffPush {
                    onTurnOffPush(uid, it)
                }
        } catch (exp: Exception) {
            logoutInProgress.set(false)
            LoggerFactory.getLogger().error(providerName, exp, "onLogout :: exp")
        }
    }

    private fun onTurnOffPush(uid: String?, code: Int) {
        LoggerFactory.getLogger()
            .v(providerName, "onLogout :: uid = $uid, turnOffPush.code = $code")
        // Cleared whatever the code.
        logoutInProgress.set(false)
    }
}
