/*
 * Pays an order that an H5 page created (PayManager type 7): the order's signed Alipay string goes
 * to the SDK on a worker thread, and the answer comes back on the method's handler: "9000" paid,
 * "6001" cancelled, anything else an error. Without an order or signed string nothing is sent.
 */
package alipay

import android.app.Activity
import app.pay.PayMethod2
import com.daltavia.ui.pay.bean.PayResult
import com.daltavia.ui.pay.module.bean.PayData
import com.daltavia.utils.AppPreferences
import paysdk.AliPayTask

class AliOrderMethod(activity: Activity?, payData: PayData?) : PayMethod2(activity, payData) {

    override fun pay(source: String) {
        callback?.onStart()
        val order = payData?.order ?: run { callback?.onPayError(PayData.PayErrorCode.Negative_1); return }
        val signStr = order.alipay_app?.sign_str
        val host = activity
        if (signStr.isNullOrEmpty() || host == null) {
            callback?.onPayError(PayData.PayErrorCode.Negative_1)
            return
        }
        AppPreferences.putString("out_trade_no", order.out_trade_no)
        payData?.mOrderNumber = order.out_trade_no
        Thread {
            val result = PayResult(AliPayTask(host).payV2(signStr, true))
            handler?.post { onResult(result.resultStatus) }
        }.start()
    }

    private fun onResult(status: String?) {
        when (status) {
            "9000" -> callback?.onPaySuccess(payData)
            "6001" -> callback?.onCancel()
            else -> callback?.onPayError(PayData.PayErrorCode.Negative_1)
        }
    }
}
