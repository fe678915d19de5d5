/*
 * Connects the app to the Honor push client and reports each step through the inherited pushApi.
 * login checks device support, initialises the client and requests a push token, which is reported
 * when the callback fires. logout asks the client to delete that token. Nothing is attempted while
 * the device has no network connection.
 */
package push.honor

import android.content.Context
import com.google.auto.service.AutoService
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import com.igexin.sdk.PushManager
import com.obrovan.base.push.constant.PushServiceType
import logging.LoggerFactory
import push.PushService
import util.NetworkUtils

/**
 * AutoService generates the service-loader entry, so this class can be discovered as a PushService
 * implementation.
 */
@AutoService(PushService::class)
class HonorPushService : PushService() {

    private val TAG = HonorPushService::class.java.simpleName

    override fun getServiceType(): PushServiceType {
        return PushServiceType.HONOR
    }

    override fun isSupported(context: Context): Boolean {
        return HonorPushClient.getInstance().checkSupportHonorPush(context)
    }

    /**
     * Reports a successful disable with code 0 and reason no_need, without calling the Honor
     * client.
     */
    override fun disable(context: Context) {
        pushApi.reportDisable(serviceType, true, 0, "no_need")
    }

    override fun login(context: Context, uid: String?) {
        if (NetworkUtils.isNetworkConnected(context)) {
            try {
                // Codes sent to reportLogin are 0 for success, 1 when Honor push is unsupported,
                // and 2 when any step throws.
                if (HonorPushClient.getInstance().checkSupportHonorPush(context)) {
                    //支持荣耀推送
                    HonorPushClient.getInstance().init(context, true)
                    // The token arrives later on this callback; a failure is only logged, and a
                    // null token is reported as an empty string.
                    HonorPushClient.getInstance().getPushToken(object : HonorPushCallback<String> {
                        override fun onFailure(code: Int, message: String?) {
                            LoggerFactory.getLogger().e(TAG, "onLogin :: getPushToken.onFailure : code = $code, message = $message")
                        }

                        override fun onSuccess(pushToken: String?) {
                            LoggerFactory.getLogger().v(TAG, "onLogin :: getPushToken.onSuccess : pushToken = $pushToken")
                            pushApi.reportToken(PushServiceType.HONOR, pushToken
                                    ?: "", "honor-getPushToken")
                        }
                    })
                    // This runs right after the token request is issued, so login counts as
                    // successful before the token callback has fired.
                    pushApi.reportLogin(serviceType, true, 0, "")
                } else {
                    pushApi.reportLogin(serviceType, false, 1, "not_support")
                    LoggerFactory.getLogger().v(TAG, "onLogin :: not_support")
                }
            } catch (e: Exception) {
                // Catches failures from the support check, init or token request; a null exception
                // message becomes an empty reason.
                pushApi.reportLogin(serviceType, false, 2, e.message ?: "")
                LoggerFactory.getLogger().error(TAG, e, "onLogin :: exp")
            }
        }
    }

    /**
     * Only deletes the token on the Honor side; no logout result is sent to pushApi.
     */
    override fun logout(context: Context, uid: String?) {
        if (NetworkUtils.isNetworkConnected(context)) {
            if (HonorPushClient.getInstance().checkSupportHonorPush(context)) {
                HonorPushClient.getInstance().deletePushToken(object : HonorPushCallback<Void> {
                    override fun onFailure(code: Int, message: String?) {
                        LoggerFactory.getLogger().e(TAG, "onLogout :: deletePushToken.onFailure :: code = $code, message = $message")
                    }

                    override fun onSuccess(nothing: Void?) {
                        LoggerFactory.getLogger().v(TAG, "onLogout :: deletePushToken.onSuccess :: ")
                    }
                })
            } else {
                LoggerFactory.getLogger().v(TAG, "onLogin :: not support honor push")
            }
        }
    }

    override fun bindDeviceToken(context: Context, token: String): Boolean {
        //设置荣耀厂商的deviceToken
        LoggerFactory.getLogger().v(TAG, "setDeviceToken :: token =HO $token")
        // The token is prefixed before binding, so abc is passed as HO_abc; the Boolean from
        // setDeviceToken is returned unchanged.
        return PushManager.getInstance().setDeviceToken(context, "HO_${token}")
    }

}
