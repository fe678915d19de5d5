/*
 * Wraps the JVerification SDK behind OneKeyLogin, first initialising it lazily and then fetching a
 * login token (loginAuth) or carrier and phone info (preLogin). Results reach callers through
 * callbacks, and each SDK answer is also tracked as a "core_one_key_login" event. Both public
 * calls pass through ensureInit. Callers arriving while init runs are queued and released by
 * onInitResult with the same result. Per-request flags reject an overlapping request of the same
 * kind with (false, null), which callers can tell apart from SDK failures because those carry a
 * bean with the code.
 */
package app.auth.onekey

import auth.api.OneKeyLogin
import auth.core.Initializer
import auth.model.AppSource
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyCollectControl
import com.obrovan.core.login.jguangCommon.bean.PhoneInfoBean
import com.obrovan.core.login.jguangCommon.bean.TokenInfoBean
import phone.auth.agreement.CarrierAgreements
import tracker.ActionTracker
import util.StringUtils

class OneKeyLoginManager : OneKeyLogin {
    private val tag = OneKeyLoginManager::class.java.simpleName
    /**
     * initialized means some init result has arrived, and initSucceeded is its outcome. After a
     * failed init, ensureInit's first check fails and initInProgress is false, so the next call
     * runs init again.
     */
    private var initialized = false
    private var initInProgress = false
    private var initSucceeded = false
    private var tokenInProgress = false
    private var phoneInfoInProgress = false
    private val lock = Any()
    /**
     * Holds callbacks from callers that arrived during a running init. It is read and changed only
     * under lock and is emptied by onInitResult.
     */
    private val pendingInitCallbacks: MutableList<((Boolean)-> Unit)> = ArrayList()

    /**
     * The same value is passed as the SDK timeout to init, loginAuth and preLogin.
     */
    private val timeoutMs = 3000

    /**
     * 初始化SDK
     */
    private fun ensureInit(cb: (Boolean) -> Unit) {
        if (initialized && initSucceeded) {
            Initializer.logger.i(tag, "init :: is already init success!")
            cb.invoke(true)
            return
        }

        // Inside the lock, initialized is checked again. onInitResult sets initialized before it
        // takes the lock to drain the queue, so a waiter either sees initialized and gets the
        // result at once, or is queued before the drain runs.
        if (initInProgress) {
            // 初始化进行中，等待结果
            synchronized(lock) {
                if (initialized) {
                    Initializer.logger.i(tag, "init :: is performing init, but is inited, result = $initSucceeded")
                    cb.invoke(initSucceeded)
                } else {
                    // 没有初始化完成，加入列表后等得到结果回调即可
                    Initializer.logger.i(tag, "init :: is performing init, but is not inited, add array list!")
                    pendingInitCallbacks.add(cb)
                }
            }
            return
        }

        val context = Initializer.context
        // Returns before initInProgress is set, so a later call can still start init.
        if (context == null) {
            Initializer.logger.i(tag, "init :: context is null!")
            cb.invoke(false)
            return
        }

        initialized = false
        initInProgress = true
        Initializer.logger.i(tag, "init :: start++++++++++")

        val config = Initializer.config
        // Turns off IMEI and MAC collection, secure control and auto wakeup, and applies the debug
        // mode, all before init is called.
        JVerificationInterface.setCollectControl(context, JVerifyCollectControl.Builder()
            .imei(false)
            .mac(false)
            .build())
        JVerificationInterface.setSecureControl(context, false)
        JCollectionAuth.enableAutoWakeup(context, false)
        JVerificationInterface.setDebugMode(config.isDebugMode)

        JVerificationInterface.init(context, timeoutMs) { code, msg ->
            onInitResult(cb, code, msg)
        }
    }

    /**
     * The direct caller's callback runs before the queued ones. The queue is then cleared so that
     * each queued callback runs exactly once.
     */
    private fun onInitResult(cb: (Boolean) -> Unit, code: Int, msg: String?) {
        Initializer.logger.i(tag, "init :: code = $code, msg = $msg")
        Initializer.logger.i(tag, "init :: end**********")
        initInProgress = false

        initialized = true
        // Only code 8000 counts as success. For example, code 8000 gives true. Any other code
        // gives false while initialized stays true, which makes the next ensureInit retry.
        initSucceeded = code == 8000
        cb.invoke(initSucceeded)

        synchronized(lock) {
            pendingInitCallbacks.forEach {
                it.invoke(initSucceeded)
            }
            pendingInitCallbacks.clear()
        }
    }

    /**
     * 获取token
     */
    override fun getToken(
        cb: (Boolean, TokenInfoBean?) -> Unit
    ) {
        // A request already running or a failed init yields (false, null), with no bean.
        ensureInit { initSuccess ->
            if (tokenInProgress || !initSuccess) {
                Initializer.logger.i(tag, "getToken :: is performing get token or init failure!")
                cb(false, null)
                return@ensureInit
            }

            val context = Initializer.context
            if (context == null) {
                Initializer.logger.i(tag, "getToken :: context is null!")
                cb(false, null)
                return@ensureInit
            }

            tokenInProgress = true
            Initializer.logger.i(tag, "getToken :: start++++++++++")
            JVerificationInterface.loginAuth(context, timeoutMs) { code, token, telecom, _ ->
                Initializer.logger.i(tag, "getToken :: code = $code, telecom = $telecom, token is null = ${token == null}")
                Initializer.logger.i(tag, "getToken :: end**********")
                // The flag is reset before cb runs, so the callback can start another token
                // request.
                tokenInProgress = false

                ActionTracker.getInstance().track("core_one_key_login") {
                    put("type", AppSource.JPush.value)
                    put("methor", "loginAuth")
                    put("code", code)
                    put("success", code == 6000)
                }

                // Success needs code 6000 and a non-empty token. For example, code 6000 with an
                // empty token yields false with a bean carrying code 6000.
                if (code == 6000 && !StringUtils.isEmpty(token)) {
                    cb(true, TokenInfoBean(token = token, source = AppSource.JPush))
                } else {
                    cb(false, TokenInfoBean(code = code, source = AppSource.JPush))
                }

                // The pre-login cache is cleared after every token response, whether or not it
                // succeeded.
                clearPreLoginCache()
            }
        }
    }

    private fun clearPreLoginCache() {
        val context = Initializer.context
        if (context != null) {
            JVerificationInterface.clearPreLoginCache(context)
        }
    }

    /**
     * 获取运营商信息
     */
    override fun getPhoneInfo(cb: (Boolean, PhoneInfoBean?) -> Unit) {
        // Follows the same gating as getToken, using its own in-progress flag.
        ensureInit { initSuccess ->
            if (phoneInfoInProgress || !initSuccess) {
                Initializer.logger.i(tag, "getPhoneInfo :: is performing get info or init failure!")
                cb(false, null)
                return@ensureInit
            }

            val context = Initializer.context
            if (context == null) {
                Initializer.logger.i(tag, "getPhoneInfo :: context is null!")
                cb(false, null)
                return@ensureInit
            }

            phoneInfoInProgress = true
            Initializer.logger.i(tag, "getPhoneInfo :: start++++++++++")
            JVerificationInterface.preLogin(context, timeoutMs) { code, msg, telecom, number, _ ->
                Initializer.logger.i(tag, "getPhoneInfo :: code = $code, telecom = $telecom, number = $number\nmsg = $msg")
                Initializer.logger.i(tag, "getPhoneInfo :: end**********")
                // The flag is reset before the tracking event and the callback, as in getToken.
                phoneInfoInProgress = false

                ActionTracker.getInstance().track("core_one_key_login") {
                    put("type", AppSource.JPush.value)
                    put("methor", "preLogin")
                    put("code", code)
                    put("securityPhone", number)
                    put("success", code == 7000)
                }

                // Success needs code 7000, a non-empty telecom, and telecom being a key in the
                // CarrierAgreements map. The result is a copy of that carrier's PhoneInfoBean with
                // number and source filled in. For example, code 7000 with an unlisted telecom
                // yields false with a bean carrying code 7000.
                if (code == 7000 && !StringUtils.isEmpty(telecom) && CarrierAgreements.getAgreements()?.containsKey(telecom) == true) {
                    cb(true, CarrierAgreements.getAgreements()?.get(telecom)?.copy(
                        number = number,
                        source = AppSource.JPush
                    ))
                } else {
                    cb(false, PhoneInfoBean(code = code, source = AppSource.JPush))
                }
            }
        }
    }
}
