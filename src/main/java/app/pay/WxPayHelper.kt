/*
 * Starts a WeChat payment by asking the backend for an order through payByWechat, then following
 * the trade_type it returns. "APP" fills a PayReq and hands it to the WeChat SDK, while "MWEB"
 * opens the returned page in TransparentWebViewActivity. Both paths store out_trade_no in
 * AppPreferences and on payData, then have the shared PayResultHandler schedule its waiting
 * dialog. The outcome is checked later through refresh, which goes to the same handler.
 */
package app.pay

import android.app.Activity
import app.api.ApiResultHandler
import app.api.ApiService
import toast.ToastUtil
import toolkit.WxApiFactory
import app.network3.NetworkManager
import app.share2.ThirdPartyAppSupport
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.daltavia.ui.me.bean.Order
import com.daltavia.ui.pay.module.bean.PayData
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.AppPreferences
import com.daltavia.utils.LogUtil
import com.daltavia.utils.PreferenceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import me.daltavia.R
import zj.ActionLogger
import common.TextChecker
import util.ContextUtils
import util.StringUtils

class WxPayHelper(context: Activity?, data: PayData?)  : PayMethod2(context, data) {

    private val logTag: String = WxPayHelper::class.java.simpleName
    /**
     * Built once from the activity and used only to send payReq.
     */
    private val wxApi: IWXAPI = WxApiFactory.initWxPayApi(context)
    /**
     * Reused for every order; an "APP" response overwrites all seven fields before the request is
     * sent.
     */
    private val payReq = PayReq()
    /**
     * Shares the activity and payData with this helper; pay registers the current callback on it
     * before each request.
     */
    private var payHelper: PayResultHandler? = PayResultHandler(context, data)

    override fun pay(source: String) {
        payHelper?.setPayResultCallback(callback)
        LogUtil.d(logTag, "aliPay :: productId = \${product_id}, memberId = \$member_id, source = $source")
        PreferenceUtils.putString(activity, "out_trade_no", "")
        extras.apply {
            // Prefers payData.product_id, falls back to product.id when that is empty, and sends
            // "" when both are null; e.g. product_id "" with product.id "42" sends "42".
            put("product_id", (if (!StringUtils.isEmpty(payData?.product_id)) payData?.product_id else payData?.product?.id) ?: "")
            put("member_id", currentMember?.id ?: "")
            put("package_name", "com.renvitor.shujian")
            put("appid", ThirdPartyAppSupport.getWxAppId(activity))
        }
        LogUtil.d(logTag, "aliPay :: productId = params = $extras")

        // onPayStart fires before the request; onPayError is reported only on transport failure,
        // while the failure branches below just show a toast.
        callback?.onPayStart()
        NetworkManager.instance.createService(ApiService::class.java).payByWechat("APP", source, Order.PAY_MODE, extras).enqueue(object : Callback<Order> {
            override fun onFailure(call: Call<Order>, t: Throwable) {
                ApiResultHandler.showExceptionToast(activity, "请求失败", t)
                callback?.onPayError(PayData.PayErrorCode.Negative_1)
            }

            override fun onResponse(call: Call<Order>, response: Response<Order>) {
                if (response.isSuccessful) {
                    val order: Order? = response.body()
                    ActionLogger.setPaySignMode(order?.pay_sign_mode)

                    val outTradeNo: String? = order?.out_trade_no
                    val tradeType: String? = order?.trade_type

                    // A null body also leaves tradeType null and lands in the final else, which
                    // shows pay_failed2.
                    if (tradeType == "APP") {
                        val wechatPay = order?.wechat_pay
                        // Returning here happens before anything is stored, so no order number is
                        // saved for this attempt.
                        if (wechatPay == null || TextChecker.isEmpty(wechatPay.prepay_id)) {
                            ToastUtil.showToast(R.string.pay_failed2)
                            return
                        }

                        LogUtil.d(logTag, "WXPrepayTask :: onPostExecute :: Order  info = " + order?.toJson())

                        // 保存微信支付相关信息
                        payReq.appId = wechatPay.appid
                        payReq.partnerId = wechatPay.partnerid
                        payReq.prepayId = wechatPay.prepay_id
                        payReq.packageValue = wechatPay.packages
                        payReq.nonceStr = wechatPay.noncestr
                        payReq.timeStamp = wechatPay.timestamp
                        payReq.sign = wechatPay.sign

                        // The order number is kept in preferences and on payData, the same object
                        // the PayResultHandler was built with.
                        AppPreferences.putString("out_trade_no", outTradeNo)
                        payData?.mOrderNumber = outTradeNo
                        try {
                            // Whatever sendReq returns or throws, execution goes on to the waiting
                            // dialog.
                            val sendResult: Boolean = wxApi.sendReq(payReq)
                            LogUtil.d(logTag, "WXPrepayTask :: onPostExecute :: sendResult = $sendResult")
                        } catch (e: Exception) {
                        }

                        payHelper?.scheduleWaitingDialog()
                    } else if (tradeType == "MWEB") {
                        // This local callback holds the H5 URL from wechat_pay and shadows the
                        // listener callback for the rest of the branch.
                        val callback = order?.wechat_pay?.callback
                        if (TextChecker.isEmpty(callback)) {
                            ToastUtil.showToast(R.string.pay_failed2)
                            return
                        }

                        // If the activity is no longer valid, the flow stops silently without
                        // storing the order number or scheduling the dialog.
                        if (!ContextUtils.isContextValid(activity)) {
                            return
                        }

                        // 启动页面加载h5支付页面
                        TransparentWebViewActivity.start(activity, callback ?: "", 0)

                        AppPreferences.putString("out_trade_no", outTradeNo)
                        payData?.mOrderNumber = outTradeNo

                        payHelper?.scheduleWaitingDialog()
                    } else {
                        ToastUtil.showToast(R.string.pay_failed2)
                        return
                    }
                } else {
                    ToastUtil.showToast(R.string.pay_failed2)
                    return
                }
            }
        })
    }

    /**
     * Forwards isFirst to the PayResultHandler created with this helper's activity and payData.
     */
    fun refresh(isFirst: Boolean) {
        payHelper?.handlePayResult(isFirst)
    }
}
