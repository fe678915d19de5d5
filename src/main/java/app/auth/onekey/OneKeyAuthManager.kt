/*
 * Wraps the FlyVerify one-key login SDK behind the OneKeyAuth interface and turns its asynchronous
 * callbacks into Kotlin lambdas that receive a success flag and a bean. Both getToken and
 * getPhoneInfo first run init, and they start their SDK call only when init reports true and an
 * application context exists. Each request sets a busy flag before the SDK call and clears it in
 * the SDK's completion or failure callback, so the instance holds per-request state between calls.
 * Every SDK outcome is also sent to ActionTracker under one event name, tagged with the SDK method
 * that produced it.
 */
package app.auth.onekey

import auth.OneKeyAuth
import cn.fly.FlySDK
import cn.fly.verify.FlyVerify
import cn.fly.verify.common.callback.OperationCallback
import cn.fly.verify.common.exception.VerifyException
import cn.fly.verify.pure.entity.PreVerifyResult
import cn.fly.verify.pure.entity.VerifyResult
import com.obrovan.core.login.jguangCommon.bean.PhoneInfoBean
import com.obrovan.core.login.jguangCommon.bean.TokenInfoBean
import core.Initializer
import log.Logger2
import model.AppSource
import model.Operator
import tracker.ActionTracker

/**
 * One-key login backed by the FlyVerify SDK: fetches the masked phone number and the login token.
 */
public class OneKeyAuthManager : OneKeyAuth {
    /**
     * Log tag used by every log line in this class.
     */
    private val TAG = OneKeyAuthManager::class.java.simpleName

    /**
     * inited records that init reached an outcome and initSuccess records what that outcome was;
     * the fast path in init needs both to be true.
     */
    private var inited = false
    private var initializing = false
    private var initSuccess = false
    private var tokenRequesting = false
    private var phoneRequesting = false

    /**
     * Guards the inited check and pendingInitCallbacks in init's in-progress branch.
     */
    private val lock = Any()
    /**
     * Callbacks that arrive while init is in progress, each waiting for the init outcome.
     */
    private val pendingInitCallbacks = arrayListOf<((Boolean) -> Unit)>()
    private val timeoutMs = 3000

    /**
     * Calls FlyVerify.verify after a successful init and maps its result to a TokenInfoBean tagged
     * MobTech.
     */
    override fun getToken(cb: (Boolean, TokenInfoBean?) -> Unit) {
        init { result ->
            if (phoneRequesting || !result) {
                Initializer.logger.i(TAG, "getToken :: is " + "performing get token or init failure!")
                cb.invoke(false, null)
                return@init
            }
            val context = Initializer.context
            if (context == null) {
                Initializer.logger.i(TAG, "getToken :: context is null!")
                cb.invoke(false, null)
                return@init
            }
            // Marks the request busy before the SDK call so that overlapping calls hit the guard
            // above.
            phoneRequesting = true
            Initializer.logger.i(TAG, "getToken :: start++++++++++")
            FlyVerify.verify(object : OperationCallback<VerifyResult>() {
                override fun onFailure(e: VerifyException?) {
                    ActionTracker.get().track("core_one_key_login") {
                        put("type", AppSource.MobTech.value)
                        put("methor", "verify")
                        // e may be null, and then code and message are tracked as null.
                        put("code", e?.code)
                        put("message", e?.message)
                        put("success", false)
                    }
                    Initializer.logger.i(TAG, "FlyVerify.verify onFailure ::  code = ${e?.code}, message = ${e?.message} ")
                    phoneRequesting = false
                    // The failure bean carries the SDK error code, or -1 when no exception is
                    // given, and leaves the token fields at their defaults.
                    cb.invoke(false, TokenInfoBean(code = e?.code ?: -1, source = AppSource.MobTech))
                }

                override fun onComplete(data: VerifyResult?) {
                    val opToken = data?.opToken
                    val token = data?.token
                    val operator = data?.operator
                    ActionTracker.get().track("core_one_key_login") {
                        put("type", AppSource.MobTech.value)
                        put("methor", "verify")
                        put("operator", operator)
                        put("success", true)
                    }
                    // The flag is cleared before cb runs, so cb may call getToken again.
                    phoneRequesting = false
                    Logger2.log(TAG, "FlyVerify.verify onComplete ::  opToken = $opToken, token = $token, operator = $operator ")
                    // Fields from data may be null, and the bean is still reported with success
                    // true.
                    cb.invoke(true, TokenInfoBean(token, opToken, operator, source = AppSource.MobTech))
                }
            })
        }
    }

    /**
     * Calls FlyVerify.preVerify after a successful init to obtain the masked number, the operator
     * and the privacy text for the login UI.
     */
    override fun getPhoneInfo(cb: (Boolean, PhoneInfoBean?) -> Unit) {
        init { result ->
            if (tokenRequesting || !result) {
                Initializer.logger.i(TAG, "getPhoneInfo :: is performing get info or init failure!")
                cb.invoke(false, null)
                return@init
            }
            val context = Initializer.context
            if (context == null) {
                Initializer.logger.i(TAG, "getPhoneInfo :: context is null!")
                cb.invoke(false, null)
                return@init
            }
            tokenRequesting = true
            Initializer.logger.i(TAG, "getPhoneInfo :: start++++++++++")
            FlyVerify.preVerify(object : OperationCallback<PreVerifyResult>() {
                override fun onComplete(data: PreVerifyResult?) {
                    ActionTracker.get().track("core_one_key_login") {
                        put("type", AppSource.MobTech.value)
                        put("methor", "preVerify")
                        put("securityPhone", data?.securityPhone)
                        put("success", true)
                    }
                    // A null result answers (false, null), even though the tracking above has
                    // already recorded success true.
                    if (data == null) {
                        tokenRequesting = false
                        cb.invoke(false, null)
                        return
                    }

                    val phone = data.securityPhone
                    val operator = data.operator
                    val privacyName = data.uiElement?.privacyName
                    val privacyLink = data.uiElement?.privacyUrl
                    val slogon = data.uiElement?.slogan
                    Initializer.logger.i(
                        TAG, "getPhoneInfo ::  securityPhone = " + phone + ", operator = " + operator + ", privacyName = "
                                + privacyName + ", privacyUrl = " + privacyLink + " "
                    )
                    Initializer.logger.i(TAG, "getPhoneInfo :: end**********")
                    tokenRequesting = false

                    // The success bean always carries code 7000. Its operator is produced by
                    // Operator.valueOf from the SDK's operator string.
                    cb.invoke(
                        true, PhoneInfoBean(
                            number = phone,
                            operatorType = Operator.valueOf(operator),
                            operator = privacyName,
                            url = privacyLink,
                            code = 7000,
                            source = AppSource.MobTech
                        )
                    )
                }

                override fun onFailure(e: VerifyException?) {
                    // A null exception yields code -1 in both the tracking data and the bean.
                    val errorCode = e?.code ?: -1
                    val errorMsg = e?.message
                    ActionTracker.get().track("core_one_key_login") {
                        put("type", AppSource.MobTech.value)
                        put("methor", "preVerify")
                        put("code", errorCode)
                        put("message", errorMsg)
                        put("success", false)
                    }
                    Initializer.logger.i(TAG, "FlyVerify.preVerify onFailure :: code = $errorCode, message = $errorMsg")
                    tokenRequesting = false
                    cb.invoke(false, PhoneInfoBean(code = errorCode, source = AppSource.MobTech))
                }
            })
        }
    }

    /**
     * Reports through cb whether the SDK is usable. Every branch except the queued one answers
     * synchronously, before init returns.
     */
    fun init(cb: (Boolean) -> Unit) {
        // This fast path skips the lock once a successful init has been recorded.
        if (inited && initSuccess) {
            Initializer.logger.i(TAG, "init :: is already init success!")
            cb.invoke(true)
        } else if (initializing) {
            // Init in progress: answer now if it has finished, otherwise queue the callback
            synchronized(lock) {
                if (inited) {
                    Initializer.logger.i(TAG, "init :: is performing init, but is inited, result = " + initSuccess)
                    cb.invoke(initSuccess)
                } else {
                    Initializer.logger.i(TAG, "init :: is performing init, but is not inited, add array list!")
                    pendingInitCallbacks.add(cb)
                }
            }
        } else {
            // A missing context answers false without setting inited, so a later call tries again.
            val context = Initializer.context
            if (context == null) {
                Initializer.logger.i(TAG, "init :: context is null!")
                cb.invoke(false)
            } else {
                initializing = false
                inited = true
                initSuccess = true
                // Report the user's privacy policy consent to the SDK
                FlySDK.submitPolicyGrantResult(true)
                cb.invoke(initSuccess)
            }
        }
    }
}
