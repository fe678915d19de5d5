/*
 * Abstract base that each payment channel extends: the caller sets callback, and may replace
 * handler, before calling pay(source), which each subclass implements. onAuthInfo does nothing
 * unless a subclass overrides it.
 */
package app.pay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import callback.PayResultCallback
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.pay.module.bean.PayData
import com.obrovan.core.common.utils.AppContextHolder

abstract class PayMethod2(val activity: Activity?, val payData: PayData?) {
    /**
     * 支付结果回调
     */
    var callback: PayResultCallback? = null
    protected val tag: String = AliPayHelper::class.java.simpleName
    protected val extras: HashMap<String, String> = HashMap()

    var handler: Handler? = Handler(
        Looper.getMainLooper()
    )
    /**
     * Read once when the method object is built, not when pay runs.
     */
    protected val currentMember: CurrentMember = ExtCurrentMember.mine(AppContextHolder.getContext())

    abstract fun pay(source: String)

    open fun onAuthInfo(authInfo: String?) {}
}
