/*
 * Runs Alipay payment and Alipay authorization. pay may first ask the user to confirm when the
 * last successful payment falls within a configured window, then startAlipayPay fetches an order
 * from the backend. A paid order goes straight to the result page, and an agreement order with
 * Alipay installed is opened by URI. Otherwise the signed string goes to AliPayTask on a worker
 * thread. Results from the blocking SDK calls come back through handler2 as SDK_PAY_FLAG or
 * SDK_AUTH_FLAG messages, and handlePayResult then records the success time, routes by
 * payResultType and posts PaySuccessEvent.
 */
package app.pay

import tracker.ActionTracker
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import app.api.ApiResultHandler
import toast.ToastUtil
import app.delegate.ActivityStateChecker
import app.share2.ThirdPartyAppSupport
import com.alipay.sdk.app.AuthTask
import com.obrovan.base.util.utils.DeviceUtil
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.event.EventBusManager
import com.daltavia.ui.me.bean.Order
import com.daltavia.ui.pay.PayResultActivity
import com.daltavia.ui.pay.bean.PayResult
import com.daltavia.ui.pay.module.bean.PayData
import com.daltavia.utils.AppPreferences
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtil
import com.daltavia.utils.PreferenceUtils
import event.PaySuccessEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import me.daltavia.R
import common.NetworkUtils
import org.json.JSONObject
import paysdk.AliPayTask
import zj.ActionLogger
import storage.StorageManager
import common.TextChecker
import util.StringUtils
import webview2.H5Urls

class AliPayHelper(activity: Activity?, payData: PayData?) : PayMethod2(activity, payData) {
    private val logTag: String = AliPayHelper::class.java.simpleName
    /**
     * Built with the same activity and payData; startAlipayPay registers the current callback on
     * it, and handlePayResult uses it for the result request, toast or dialog.
     */
    private var payHelper = PayResultHandler(activity, payData)
    /**
     * The no-argument Handler binds to the looper of the thread that builds this helper, so
     * results posted from the worker threads are handled there.
     */
    private val handler2 = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // msg.obj is the map returned by payV2; PayResult pulls the result and
                    // resultStatus out of it.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = payResult.result// 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    // On devices where needDelayPayResult is true, handling waits 300 ms on this
                    // same handler, so clearHandlerMessages also cancels that delayed call.
                    if (DeviceUtil.needDelayPayResult()) {
                        postDelayed({ handlePayResult(resultStatus) }, 300)
                    } else {
                        handlePayResult(resultStatus)
                    }
                }

                SDK_AUTH_FLAG -> try {
                    val result = msg.obj as? Map<String?, String?>
                    val authResult = PayResult(result)
                    val resultStr = authResult.result
                    // Rewrites the key=value&key=value string into JSON. For example,
                    // success=true&auth_code=X becomes success":"true","auth_code":"X after both
                    // replaces, and then {"success":"true","auth_code":"X"} once the braces and
                    // quotes are added. Without auth_code the "认证失败" toast is shown. A success
                    // value other than "true" and parse errors are reported through onPayError.
                    if (resultStr?.contains("auth_code") == true) {
                        var resultStr: String = authResult.result!!
                        resultStr = resultStr
                            .replace("&", "\",\"")
                            .replace("=", "\":\"")
                        if (!resultStr.startsWith("{")) resultStr = "{\"$resultStr"
                        if (!resultStr.endsWith("}")) resultStr = resultStr + "\"}"
                        LogUtil.d(logTag, "mNaviHandler :: resultStr parsed")
                        val resultJson = JSONObject(resultStr)
                        val success = resultJson.optString("success")
                        if (success == "true") {
                            // With no listener only a toast confirms success; otherwise the code
                            // is wrapped by payData.authCode and passed to onAuthData.
                            if (callback == null) {
                                ToastUtil.showToast("认证成功")
                            } else {
                                val authCode = resultJson.optString("auth_code")
                                LogUtil.d(logTag, "mNaviHandler :: authCode received")
                                callback?.onAuthData(payData?.authCode(authCode))
                            }
                        } else {
                            callback?.onPayError(PayData.PayErrorCode.Negative_1)
                        }
                    } else ToastUtil.showToast("认证失败")
                } catch (e: Exception) {
                    callback?.onPayError(PayData.PayErrorCode.Negative_1)
                }
            }
        }
    }

    /**
     * Empty info toasts and returns before onPayStart. authV2 blocks, so it runs on a new thread
     * and its result returns as an SDK_AUTH_FLAG message. The catch covers only creating and
     * starting the thread, not failures inside the runnable.
     */
    override fun onAuthInfo(privateInfo: String?) {
        if (TextChecker.isEmpty(privateInfo)) {
            ToastUtil.showToast("认证失败，未获取到认证信息")
            return
        }
        callback?.onPayStart()
        try {
            Thread(Runnable {
                // 构造AuthTask 对象
                val authTask = AuthTask(activity!!)
                // 调用授权接口，获取授权结果
                val result = authTask.authV2(privateInfo, true)
                LogUtil.d(logTag, "auth :: result received")
                val msg = Message()
                msg.what = SDK_AUTH_FLAG
                msg.obj = result
                handler2.sendMessage(msg)
            }).start()
        } catch (e: Exception) {
            e.printStackTrace()
            if (callback != null) {
                callback?.onPayError(PayData.PayErrorCode.Negative_1)
            }
        }
    }

    override fun pay(source: String) {
        val config = ConfigHolder.getConfig()
        // The config value is in seconds. With ali_pay_limit_time 60, limitTime is 60000 ms, so a
        // success stored 30 s ago gives 30000 < 60000 and counts as frequent. A zero or missing
        // value disables the check.
        val limitTime = (config?.ali_pay_limit_time ?: 0) * 1000
        val frequentPayment = limitTime > 0 && System.currentTimeMillis() - StorageManager.getPrimaryStore().getLong("ali_pay_success_time") < limitTime
        // The confirmation dialog appears only for agreement payments with network available and a
        // recent success; otherwise payment starts at once.
        if (payData?.isAgreement == true && NetworkUtils.isNetworkAvailable(activity) && frequentPayment) {
            showRechargeConfirm {
                startAlipayPay(source)
            }
        } else {
            startAlipayPay(source)
        }
    }

    /**
     * Handles the SDK status. "9000" takes the success path and stores the success time that pay's
     * frequency check reads. It also reads the out_trade_no saved in startAlipayPay. A null
     * payResultType behaves like PayResultActivity, and PrintToast needs a non-empty order number.
     * "8000" only shows a toast. Any other status opens the result page for VIP orders and toasts
     * otherwise.
     */
    private fun handlePayResult(resultStatus: String?) {
        if (TextUtils.equals(resultStatus, "9000")) {
            StorageManager.getPrimaryStore().putLong("ali_pay_success_time", System.currentTimeMillis())
            val orderNumber = AppPreferences.getString2("out_trade_no")

            if (payData?.payResultType != null) {
                if (payData?.payResultType == PayData.PayResultType.PayResultActivity) {
                    payHelper.requestPayResult(orderNumber) {} // 即使主动拉取失败也跳转支付结果页
                    PayResultActivity.showDetail(activity, orderNumber, null, payData?.product, "alipay")
                } else if (payData?.payResultType == PayData.PayResultType.PrintToast) {
                    if (!StringUtils.isEmpty(orderNumber)) {
                        payHelper.showPayResultToast(orderNumber)
                    }
                } else if (payData?.payResultType == PayData.PayResultType.CustomPayResult) {
                    payHelper.showCustomPayResultDialog()
                }
            } else {
                payHelper.requestPayResult(orderNumber) {} // 即使主动拉取失败也跳转支付结果页
                PayResultActivity.showDetail(activity, orderNumber, null, payData?.product, "alipay")
            }
        } else if (TextUtils.equals(resultStatus, "8000")) {
            ToastUtil.showToast("支付结果确认中")
        } else {
            if (payData?.isVip == true) {
                PayResultActivity.showDetail(activity, payData?.mOrderNumber, payData!!.actionFrom, payData!!.product, "alipay")
            } else {
                ToastUtil.showToast("支付失败")
            }
        }

        // The event is posted only for status 9000; the tracking call runs for every status.
        if (TextUtils.equals(resultStatus, "9000")) EventBusManager.post(PaySuccessEvent())
        ActionTracker.getTracker().track("/action/do_pay_result") {
            put("tag", "PayResultHandler")
            put("type", "ali")
            put("product_id", payData?.product?.id ?: "")
            put("payResultType", payData?.payResultType.toString())
        }
    }

    private fun startAlipayPay(source: String) {
        payHelper.setPayResultCallback(callback)
        PreferenceUtils.putString(activity, "out_trade_no", "")
        extras.apply {
            put("product_id", (if (!StringUtils.isEmpty(payData?.product_id)) payData?.product_id else payData?.product?.id) ?: "")
            put("member_id", currentMember?.id ?: "")
            put("from", payData?.from ?: "")
        }
        // Falls back to Order.PAY_MODE when payData sets no payType.
        val payType = payData?.payType ?: Order.PAY_MODE
        LogUtil.d(logTag, "pay :: payType = $payType  data = $payData")
        callback?.onPayStart()

        ApiResultHandler.getAppealService().payByMethod("alipay_app", source, payType, extras).enqueue(object : Callback<Order> {
            override fun onFailure(call: Call<Order>, t: Throwable) {
                ApiResultHandler.showExceptionToast(ActivityStateChecker.getAppContext(), "请求失败", t)
                callback?.onPayError(PayData.PayErrorCode.Negative_1)
            }

            override fun onResponse(call: Call<Order>, response: Response<Order>) {
                if (response.isSuccessful) {
                    val order = response.body()
                    // A null body toasts buy_failed without calling onPayError, so the listener
                    // sees only onPayStart.
                    if (order == null) {
                        ToastUtil.showToast(R.string.buy_failed)
                        return
                    }
                    ActionLogger.setPaySignMode(order.pay_sign_mode)
                    val privateInfo = order.alipay_app?.sign_str
                    val outTradeNo = order.out_trade_no
                    payData?.mOrderNumber = outTradeNo
                    LogUtil.d(logTag, "buy_vip -> pay :: out_trade_no = $outTradeNo")

                    // Saved before branching so handlePayResult can read it back when the SDK
                    // result arrives.
                    AppPreferences.putString("out_trade_no", outTradeNo)
                    // An order that already has PAID_MODE skips the SDK: the success time is
                    // recorded and the result page opens directly.
                    if (order.checkMode(Order.PAID_MODE)) {
                        StorageManager.getPrimaryStore().putLong("ali_pay_success_time", System.currentTimeMillis())
                        PayResultActivity.showDetail(activity, outTradeNo, null, payData?.product, "alipay")
                    } else if (privateInfo == null) {
                        ToastUtil.showToast(R.string.buy_failed)
                        return
                    } else {
                        try {
                            val thread = Thread(Runnable {
                                if (order.checkMode(Order.AGREEMENT_MODE) && ThirdPartyAppSupport.isSupportAlipay(ActivityStateChecker.getAppContext())) {
                                    var payInfo = privateInfo
                                    // 不是支付宝 scheme 时拼成支付宝跳转链接
                                    if (!payInfo.startsWith("alipay://", true) && !payInfo.startsWith("alipays://", true)) {
                                        payInfo = H5Urls.getAlipaySchemePrefix() + Uri.encode(payInfo)
                                    }
                                    LogUtil.d(logTag, "aliPay :: payInfo = $payInfo")
                                    activity?.apply {
                                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payInfo)))
                                    }
                                    if (payData?.swiperIndex == "5" || payData?.swiperIndex == "4") {
                                        AppPreferences.putBoolean("buy_vip_with_agreement", true)
                                    }
                                } else {
                                    // 构造PayTask 对象
                                    val alipay = AliPayTask(activity!!)
                                    // 调用支付接口，获取支付结果
                                    val result = alipay.payV2(privateInfo, true)
                                    val msg = Message()
                                    msg.what = SDK_PAY_FLAG
                                    msg.obj = result
                                    handler2.sendMessage(msg)
                                }
                            })
                            thread.start()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Unsuccessful responses go to requestWithoutRoom; the listener gets no error
                    // callback here.
                    ApiResultHandler.requestWithoutRoom(activity, response, "", emptyMap<String, String>())
                }
            }
        })
    }

    /**
     * Drops every queued result message and delayed result call, so any pending payment or auth
     * result is then never handled.
     */
    fun clearHandlerMessages() {
        handler2.removeCallbacksAndMessages(null)
    }

    /**
     * With a null activity no dialog is shown and cb never runs, so the payment does not start.
     */
    private fun showRechargeConfirm(cb: () -> Unit) {
        activity?.let {
            CustomTextHintDialog(it)
                .setTitleText("确认要继续充值吗？")
                .setContentText("您在短时间内已完成一笔充值")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setOnClickListener(RechargeConfirmListener(cb))
                .show()
        }
    }

    /**
     * Only the positive button runs cb; the negative button does nothing here.
     */
    private class RechargeConfirmListener(private val cb: () -> Unit) : CustomTextHintDialog.ClickListener {
        override fun onNegativeClick(dialog: CustomTextHintDialog) {
        }

        override fun onPositiveClick(dialog: CustomTextHintDialog) {
            cb.invoke()
        }
    }

    companion object {
        /**
         * Message codes that handler2 uses to tell a payment result from an authorization result.
         */
        private const val SDK_PAY_FLAG = 9876
        private const val SDK_AUTH_FLAG = 9877
    }
}
