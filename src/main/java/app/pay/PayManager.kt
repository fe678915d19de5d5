/*
 * Picks a payment method object by numeric type, passes in the caller's callback and handler, and
 * starts it. The chosen object stays in currentMethod, so later WeChat results and Alipay returns
 * reach that same object. pay first checks the activity and the product data, and logs a tracker
 * event whether the checks pass or fail.
 */
package app.pay

import alipay.AliOrderMethod
import android.app.Activity
import android.os.Handler
import toast.ToastUtil
import com.daltavia.ui.pay.module.bean.PayData
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import live.floatview.FloatViewManager
import zj.ActionLog
import zj.SensorsReferTracker
import stat.PayTracker
import tracker.ActionTracker
import util.ContextUtils
import util.StringUtils

internal class PayManager(private val activity: Activity?) {
    private var currentMethod: PayMethod2? = null

    var handler: Handler? = null

    /**
     * Only type 11 creates a new AliPayHelper. For other types the previous currentMethod, if any,
     * receives the callback and authInfo.
     */
    fun authorize(payType: Int, authInfo: String?, payData: PayData?) {
        if (!ContextUtils.isActivityAvailable(activity)) {
            return
        }
        when (payType) {
            11 -> currentMethod = AliPayHelper(activity, payData)
        }
        currentMethod?.callback = payData?.callback
        currentMethod?.onAuthInfo(authInfo)
    }

    fun handleWxPayResult(result: Boolean = false) {
        LogUtils2.i("DetailWebViewActivity", "PayManager -> handleWxPayResult :: method = $currentMethod")
        // Only the WeChat-based methods react; for any other method the call just records the
        // tracking event below.
        when (val method = currentMethod) {
            is WxPayHelper -> method.refresh(result)
            is OrderWechatMethod -> method.onWxPayResult(result)
        }
        ActionTracker.instance.track("/action/handleWxPayResult") {
            put("isFirst", result.toString())
            put("method", currentMethod.toString())
        }
    }

    fun pay(payType: Int, payData: PayData?) {
        val contextExist = ContextUtils.isActivityAvailable(activity)
        if (!contextExist) {
            PayTracker.trackPayEvent(PayType.typeName(payType),
                    "Context not exist", payData?.source, payData?.traceId)
            ToastUtil.show("请重新支付")
            return
        }
        // Types 6 and 7 pass without product data; other types need a product or a non-empty
        // product_id.
        if (payData?.product != null || payType == 6 ||
                !StringUtils.isEmpty(payData?.product_id) || payType == 7) {

        } else {
            PayTracker.trackPayEvent(PayType.typeName(payType),
                    "获取产品信息出错", payData?.source, payData?.traceId)
            ToastUtil.show("获取产品信息出错，请选择其他支付方式")
            return
        }
        PayTracker.trackPayEvent(PayType.typeName(payType), "", payData?.source, payData?.traceId)
        // An unmatched type keeps the previous currentMethod, which gets this payData's callback
        // but keeps its own payData.
        when (payType) {
            0 -> currentMethod = AliPayHelper(activity, payData)
            1 -> currentMethod = WxPayHelper(activity, payData)
            6 -> currentMethod = OrderWechatMethod(activity, payData)
            7 -> currentMethod = AliOrderMethod(activity, payData)
        }
        currentMethod?.callback = payData?.callback
        // A handler is passed in only when one was set; otherwise each method keeps its own
        // main-looper handler.
        if (this.handler != null) {
            currentMethod?.handler = this.handler
        }
        var source = payData?.source
        // An empty source falls back to the refer page and refer action joined by an underscore.
        if (StringUtils.isEmpty(source)) { // 取默认值
            source = SensorsReferTracker.getReferPage() + "_" + SensorsReferTracker.getReferAction()
        }
        LogUtils2.i("PayManager", "source = $source")
        PreferenceUtils.putBoolean("show_first_pay_after_pay_detail", false)
        if (source?.contains("GSGroup") == true &&
                SensorsReferTracker.getReferAction() == SensorsReferTracker.ReferSource.OTHER.value) {
            //金牌
            SensorsReferTracker.setReferTitle(when (FloatViewManager.getCurrentType()) {
                3 -> "续费金牌单身团"
                else -> "加入金牌单身团"
            })
        }
        if (!StringUtils.isEmpty(payData?.paySource)) {
            // paySource is set only when it is non-empty; the OTHER fallback just satisfies the
            // non-null parameter.
            ActionLog.setPaySource(payData?.paySource ?: ActionLog.PaySource.OTHER.value)
        }
        currentMethod?.pay(source ?: "")
    }

    fun handleAliPayReturn() {
        // Only an AliPayHelper clears its pending messages; other methods ignore the return.
        when (val method = currentMethod) {
            is AliPayHelper -> method.clearHandlerMessages()
        }
    }

}
