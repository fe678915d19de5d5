/*
 * Resolves the outcome of a payment order. handlePayResult reads the order number stored under
 * "out_trade_no" and branches on the PayData's payResultType. One branch confirms through a
 * waiting dialog, one shows a toast and finishes the activity, and one reports to a registered
 * PayResultCallback. Every branch queries the server through requestPayDetail. Its
 * PayDetailCallback splits a response into success, non-success and always-after-response lambdas,
 * plus a failure lambda, and drops any response that arrives after the context has gone. For the
 * PayResultActivity path, scheduleWaitingDialog must run first, because handlePayResult queries
 * only while that dialog is showing.
 */
package app.pay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.api.ApiResultHandler
import events.EventDispatcher
import callback.PayResultCallback
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.pay.PayResultActivity
import com.daltavia.ui.pay.bean.PayDetailResponse
import com.daltavia.ui.pay.bean.PaySuccessResultEvent
import com.daltavia.ui.pay.bean.Product
import com.daltavia.ui.pay.module.bean.PayData
import com.daltavia.ui.pay.widget.FirstRechargeWeekTaskDialog
import app.eventbus.LifecycleEventBus
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import util.ContextUtils
import common.TextChecker
import app.configuration.ConfigLoader
import toast.ToastUtil
import event.PaySuccessEvent
import live.floatview.FloatViewManager
import member.MemberInfoRepository
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import app.route.JumpUtils
import zj.ActionLog
import zj.SensorsReferTracker
import zj.SensorsTracker
import strategy.IntentStrategy
import tracker.ActionTracker

/**
 * 微信回调
 */
class PayResultHandler(
    context: Activity?,
    data: PayData?,
) {

    private var activity: Activity? = context
    private var payData: PayData? = data

    /**
     * The pay method key is put into the tag through string templating, so a null key gives a tag
     * that starts with "null_".
     */
    private val logTag: String = "${data?.payMethodKey}_${(PayResultHandler::class.java.simpleName)}"
    private var resultListener: PayResultCallback? = null

    /**
     * This is a main-looper handler, so the delayed dialog is built and shown on the UI thread.
     */
    private var mainHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * The dialog is created once and then reused; handlePayResult reads its isShowing and clicks
     * its positive button.
     */
    private var hintDialog: CustomTextHintDialog? = null
    private var isRequesting: Boolean = false

    /**
     * 安排等待对话框的显示
     * */
    fun scheduleWaitingDialog() {
        // Only the PayResultActivity type schedules the dialog, and it appears 3000 ms after this
        // call.
        if (payData?.payResultType == PayData.PayResultType.PayResultActivity) {
            mainHandler?.postDelayed({
                showWaitingDialog()
            }, 3000)
        }
    }

    /**
     * The 钻石 check runs first, then 铂金. Any other name, including null, falls through to the 黄金
     * label.
     */
    private fun resolveProductCategory(name: String?): String = when {
        name?.contains("钻石") == true -> "伊对老铁_钻石"
        name?.contains("铂金") == true -> "伊对老铁_铂金"
        else -> "伊对老铁_黄金"
    }

    private fun showWaitingDialog() {
        // Returning here keeps a dialog from being attached to an activity that is being torn
        // down.
        if (activity?.isFinishing == true) return
        if (hintDialog == null) {
            hintDialog = CustomTextHintDialog(activity!!)
                .setTitleText("正在等待支付结果...")
                .setNegativeText("支付遇到问题")
                .setPositiveText("支付成功")
                .setOnClickListener(object : CustomTextHintDialog.ClickListener {
                    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                        JumpUtils.goGhbCustomerService(activity, false)
                    }

                    // A successful query in handlePayResult also reaches this handler, through
                    // performClick. Without an order number in payData, nothing opens.
                    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                        if (payData?.mOrderNumber.isNullOrEmpty()) {
                            return
                        }
                        PayResultActivity.showDetail(
                            activity,
                            payData?.mOrderNumber,
                            payData!!.actionFrom,
                            payData!!.product,
                            "weixin"
                        )
                    }

                })
        }

        hintDialog?.show()
    }

    /**
     * Every success path calls this. It hands the product to IntentStrategy, then refreshes the
     * member info and reloads the configurations.
     */
    private fun notifyPaySuccess(paySuccessProduct: Product?) {
        IntentStrategy.setPaySuccessProduct(paySuccessProduct)
        EventBusManager.post(PaySuccessEvent())

        // 刷新用户信息
        MemberInfoRepository.refresh(AppContextHolder.getContext());
        ConfigLoader.initConfigurations(AppContextHolder.getContext());
    }

    /**
     * The PayResultActivity branch queries payData's order number, while the other two branches
     * use the stored one. With nothing stored, the method returns before any tracking or event is
     * posted.
     */
    fun handlePayResult(isFirst: Boolean = false) {
        // 从存储中获取微信支付返回的唯一订单id mOrderNumber
        val mOrderNumber = PreferenceUtils.getString(activity, "out_trade_no")
        // Only the CustomPayResult callbacks write this. PayDetailCallback runs the success or
        // non-success lambda before the response lambda, so the tracking there sees "success" or
        // "error".
        var payResult = ""
        if (TextUtils.isEmpty(mOrderNumber)) {
            return
        }
        LogUtils2.i(
            logTag,
            "WechatMethod -> handlePayResult :: " + "contextExist = " + ContextUtils.isContextExist(
                activity
            ) + ", dialog isShowing = " + hintDialog?.isShowing
                    + ", mOrderNumber = " + payData?.mOrderNumber + ",checkResult = ${payData?.payResultType}"
        )

        // A null result type is handled the same way as PayResultActivity.
        when (payData?.payResultType) {
            PayData.PayResultType.PayResultActivity, null -> {
                // 当前界面还在且等待弹窗正在显示时，调接口查询支付结果
                if (ContextUtils.isContextExist(activity) && hintDialog?.isShowing == true) {
                    if (!TextChecker.isEmpty(payData?.mOrderNumber)) {
                        requestPayResult(payData?.mOrderNumber) {
                            hintDialog?.let { dialog ->
                                if (dialog.isShowing) {
                                    // The positive button is clicked from the response lambda, so
                                    // it fires on any response that arrives while the activity
                                    // exists, whether or not isSuccess was true.
                                    dialog.positiveButton?.performClick()
                                }
                            }
                        }
                    }
                }
            }

            PayData.PayResultType.PrintToast -> {
                queryPayStatus(mOrderNumber, isFirst)
            }

            PayData.PayResultType.CustomPayResult -> {
                requestPayDetail(mOrderNumber, activity, {
                    notifyPaySuccess(it?.product)
                    FirstRechargeWeekTaskDialog.updateTaskState(2, null)
                    resultListener?.onPaySuccess(payData)
                    payResult = "success"
                }, {
                    // The stored order number is cleared here, so a later call to handlePayResult
                    // returns at the empty check.
                    PreferenceUtils.putString(
                        activity,
                        "out_trade_no",
                        ""
                    )
                    resultListener?.onPayError(PayData.PayErrorCode.Zero)
                    payResult = "error"
                }, {
                    // A sensors report is sent only when the PayData asks for it, but the action
                    // tracking below runs on every response.
                    if (payData?.isReportSensor == true) {
                        reportSensorPayResult(it)
                    }
                    ActionTracker.get().track("/action/pay_result") {
                        put("tag", "PayResultHandler")
                        put("pay_result", payResult)
                        put("product_id", payData?.product?.id ?: "")
                        put("payResultType", payData?.payResultType.toString())
                    }
                }, {
                    // Only network failure reaches this lambda. Failure skips the response lambda,
                    // so the event is tracked here with "fail".
                    resultListener?.onPayError(PayData.PayErrorCode.Negative_1)
                    payResult = "fail"
                    ActionTracker.get().track("/action/pay_result") {
                        put("tag", "PayResultHandler")
                        put("pay_result", payResult)
                        put("product_id", payData?.product?.id ?: "")
                        put("payResultType", payData?.payResultType.toString())
                    }
                })
            }

            else -> {}
        }

        // This runs synchronously on every call that passes the empty check, before any query
        // result, so it carries no pay_result.
        ActionTracker.get().track("/action/pay_result") {
            put("tag", "PayResultHandler")
            put("product_id", payData?.product?.id ?: "")
            put("payResultType", payData?.payResultType.toString())
        }

    }

    fun reportSensorPayResult(detail: PayDetailResponse?, isFirst: Boolean = false) {
        LogUtils2.d(logTag, "sensorPayResult::detail=$detail")

        var productName = detail?.product?.name
        // For example, sku_type 12 with a name containing 铂金 gives the object type "伊对老铁" and the
        // commodity "伊对老铁_铂金". A null or unlisted sku_type gives "rose".
        val objectType = when (detail?.product?.sku_type) {
            11 -> {
                // The title is set only when the refer scene is OTHER. A content source equal to 3
                // selects the renewal title, and any other value selects the join title.
                if (ActionLog.referScene() == ActionLog.ActionKey.OTHER.value()) {
                    val contentSource = FloatViewManager.getCurrentType()
                    val title =
                        if (contentSource != null && contentSource == 3) "续费金牌单身团"
                        else "加入金牌单身团"
                    SensorsReferTracker.setTitle(title)
                }
                "金牌团员"
            }

            12 -> {
                productName = resolveProductCategory(detail?.product?.name)
                "伊对老铁"
            }
            // 普通会员
            0 -> "vip"
            else -> "rose"
        }

        // 请求用户信息，刷新用户信息
        MemberInfoRepository.refresh(AppContextHolder.getContext())

        // isFirst is sent as default_price. A detail that is null or unsuccessful still reports
        // pay_succeed as false.
        SensorsTracker.track(
            "pay_result",
            SensorsModel.build().payment_amount(detail?.product?.price)
                .pay_succeed(detail?.isSuccess == true)
                .pay_object_type(objectType)
                .pay_succeed_scene(ActionLog.currentScene().sceneName())
                .hongniang_ID(ActionLog.matchmakerId())
                .title(SensorsTracker.currentTitle())
                .pay_succeed_refer_scene(ActionLog.referScene())
                .pay_specific_commodity(productName)
                .payment_way(payData?.payMethodKey)
                .operationTip(ActionLog.operationTip())
                .paySignMode(ActionLog.paySignMode())
                .default_price(isFirst)
        )
    }

    /** The PrintToast result: queries the order and toasts its status. */
    fun showPayResultToast(orderNumber: String?) = queryPayStatus(orderNumber)

    /** The CustomPayResult result: queries the stored order and reports to the listener. */
    fun showCustomPayResultDialog() = handlePayResult()

    /**
     * Only the CustomPayResult branch of handlePayResult calls this listener.
     */
    fun setPayResultCallback(callback: PayResultCallback?) {
        resultListener = callback
    }

    /**
     * The success lambda only logs and notifies. successCallback runs from the response lambda, so
     * it fires on every response while the context exists.
     */
    fun requestPayResult(paramOrderNumber: String?, successCallback: () -> Unit) {
        requestPayDetail(paramOrderNumber, activity, {
            LogUtils2.i(logTag, "WechatMethod -> handlePayResult :: onResponse ::\ndetail = $it")
            notifyPaySuccess(it?.product)
        }, {}, {
            successCallback.invoke()
        }, {
            LogUtils2.i(
                logTag,
                "WechatMethod -> handlePayResult :: onFailure ::"
            )
        })
    }

    /**
     * On success, this finishes the activity and posts true on the "payCompleted" channel. On
     * non-success, it clears the stored order number. On any response, it toasts the status and
     * reports to sensors.
     */
    private fun queryPayStatus(outTradeNo: String?, isFirst: Boolean = false) {
        requestPayDetail(outTradeNo, activity, {
            notifyPaySuccess(it?.product)
            FirstRechargeWeekTaskDialog.updateTaskState(2, null)
            LiveRouter.onPaySuccess(activity)
            activity?.finish()
            LifecycleEventBus.getOrCreateEvent<Boolean>("payCompleted").postValue(true)
        }, {
            PreferenceUtils.putString(activity, "out_trade_no", "")
        }, {
            isRequesting = false
            LogUtils2.i(logTag, it.toString())
            // The status toast appears on success and non-success alike.
            ToastUtil.show(it?.status)
            reportSensorPayResult(it, isFirst)
        }, {
            isRequesting = false
        })
    }

    companion object {
        /**
         * Results reach the four lambdas only through PayDetailCallback. A failure runs
         * failCallback alone.
         */
        fun requestPayDetail(
            orderNumber: String?,
            context: Context?,
            successCallback: (PayDetailResponse?) -> Unit,
            noSuccessCallback: (PayDetailResponse?) -> Unit,
            responseCallback: (PayDetailResponse?) -> Unit,
            failCallback: () -> Unit
        ) {
            ApiResultHandler.getAppealService().getPayDetail(orderNumber).enqueue(
                PayDetailCallback(
                    failCallback,
                    context,
                    successCallback,
                    noSuccessCallback,
                    responseCallback
                ))
        }

        private class PayDetailCallback(
            private val failCallback: () -> Unit,
            private val context: Context?,
            private val successCallback: (PayDetailResponse?) -> Unit,
            private val noSuccessCallback: (PayDetailResponse?) -> Unit,
            private val responseCallback: (PayDetailResponse?) -> Unit
        ) : Callback<PayDetailResponse> {
            /**
             * Failure has no context check, so failCallback runs even after the activity is gone.
             */
            override fun onFailure(call: Call<PayDetailResponse>, t: Throwable) {
                failCallback.invoke()
            }

            override fun onResponse(
                call: Call<PayDetailResponse>, response: Response<PayDetailResponse>?,
            ) {
                // 判断当前界面是否还存在
                if (ContextUtils.isContextExist(context)) {
                    // 成功且数据不为空
                    val body = response?.body()
                    // A null body fails this check, so noSuccessCallback receives null.
                    if (body?.isSuccess == true) {
                        // 发送支付成功事件
                        EventDispatcher.post(PaySuccessResultEvent())
                        successCallback.invoke(body)
                    } else {
                        noSuccessCallback.invoke(body)
                    }
                    // This runs after either branch, so it sees any state those lambdas set.
                    responseCallback.invoke(body)
                }
            }
        }
    }
}
