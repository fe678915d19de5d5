/*
 * Starts a WeChat payment from an order the server already built. pay copies the order's weixin
 * fields into a PayReq, saves the trade number, sends the request through the WeChat API and asks
 * PayResultHandler to schedule a waiting dialog. The result comes back later through
 * onWxPayResult, which PayManager calls.
 */
package app.pay

import android.app.Activity
import toast.ToastUtil
import toolkit.WxApiFactory
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.daltavia.ui.pay.module.bean.PayData
import com.daltavia.utils.AppPreferences
import com.daltavia.utils.LogUtils2
import me.daltavia.R
import zj.ActionLog
import util.StringUtils

internal class OrderWechatMethod(activity: Activity?, payData: PayData?) : PayMethod2(activity, payData) {
    private val tag2 = OrderWechatMethod::class.java.simpleName

    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     */
    private val wxApi: IWXAPI = WxApiFactory.initWxPayApi(activity)
    private val payReq: PayReq = PayReq()
    private var prepayId: String? = null

    private val orderHelper = PayResultHandler(activity, payData)

    override fun pay(source: String) {
        orderHelper?.setPayResultCallback(callback)
        LogUtils2.i(tag2, "aliPay :: productId = \$product_id, memberId = \$member_id")
        callback?.onStart()
        // When there is no order, pay reports an error after onStart and returns.
        val order = payData?.order ?: run { callback?.onPayError(PayData.PayErrorCode.Negative_1); return }
        ActionLog.setPaySignMode(order.pay_sign_mode)
        // If copying throws, prepayId keeps its earlier value, and the empty check below stops the
        // payment.
        try {
            val orderResult = order.weixin
            if (orderResult != null) {
                LogUtils2.i(tag2, "WXPrepayTask :: onPostExecute :: Order  info = " + order.toJson())
                prepayId = orderResult.prepay_id
                payReq.appId = orderResult.appid
                payReq.partnerId = orderResult.partnerid
                payReq.prepayId = this.prepayId
                payReq.packageValue = orderResult.packages
                payReq.nonceStr = orderResult.noncestr
                payReq.timeStamp = orderResult.timestamp
                payReq.sign = orderResult.sign
                val outTradeNo: String? = order.out_trade_no
                // The trade number is saved both in preferences and on payData.
                AppPreferences.putString("out_trade_no", outTradeNo)
                payData?.mOrderNumber = outTradeNo
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing or empty prepay id shows a network error toast and sends nothing. This happens
        // when there is no weixin block or when copying failed.
        if (StringUtils.isEmpty(prepayId)) {
            ToastUtil.show(R.string.net_error)
            return
        }
        // The send result is only logged; the payment outcome comes back through onWxPayResult.
        val sendResult = wxApi.sendReq(payReq)
        LogUtils2.i(tag2, "WXPrepayTask :: onPostExecute :: sendResult = $sendResult")
        orderHelper.scheduleWaitingDialog()
    }

    fun onWxPayResult(success: Boolean) {
        orderHelper?.handlePayResult(success)
    }

}
