/*
 * Shows a bottom sheet where the user picks the alipay or wxpay method for one product and starts
 * the payment. The fields set through setData are read when onCreateView first builds the view
 * through initView and initListener, and onSaveInstanceState and onViewStateRestored carry them
 * across recreation. The chosen method lives in current, which the row click handlers, the async
 * agreement fetch and onPayMethodSelect all write, and doPay reads it to pick the PayManager call.
 * The managers stay in fields so that onResume can check a wxpay result and onDestroy can handle
 * an alipay return once the user comes back.
 */
package com.daltavia.ui.pay.widget

import agreement.AgreementHighlighter
import zj.ActionLog
import zj.SensorsTracker
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.uikit.view.UiKitHrefTextView
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtPayMethod
import com.daltavia.ui.pay.bean.AliPayAgreement
import com.daltavia.ui.pay.module.bean.PayData
import com.daltavia.utils.HarmonyWxUtils
import com.daltavia.utils.VestAppUtils
import util.ContextUtils
import util.StringUtils
import density.DensityUtils
import event.PaySuccessEvent
import lifecycle.LifecycleService
import me.daltavia.R
import me.daltavia.databinding.DialogTypeItemBinding
import callback.PayResultCallback
import app.pay.PayManager
import repository.AliPayRepository
import repository.PayRepository
import router.Router
import service.ServiceLocator
import storage.StorageManager
import strategy.IntentStrategy
import tracker.ActionTracker
import webview2.H5Urls

class PayTypeDialog : BottomSheetDialogFragment() {
    /**
     * The host supplies this callback through setData, and onPay runs only from the success
     * callback of either payment method.
     */
    interface OnPayListener {
        fun onPay()
    }

    /**
     * Null until fetchAliPayActivity answers; onPayMethodSelect reads it to choose the buy button
     * text.
     */
    private var mAgreement: AliPayAgreement? = null
    /**
     * Captured in onCreateDialog so that onStart can expand the sheet.
     */
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var mBinding: DialogTypeItemBinding? = null
    private var ali_btn: String? = null
    private var wechat_btn: String? = null
    private var product_id: String? = null
    /**
     * Held in hundredths: initView divides by 100.0 and formats with one decimal, so 1999 shows as
     * "20.0" and null shows as "0.0".
     */
    private var discountPrice: Int? = 0
    private var onPayListener: OnPayListener? = null
    /**
     * Kept after the payment starts so that onDestroy can call handleAliPayReturn on it.
     */
    private var alipayManager: PayManager? = null
    /**
     * Kept after the payment starts so that onResume can call checkPayResult when the user returns
     * to the app.
     */
    private var wxPayManager: PayManager? = null
    /**
     * Starts as wxpay, and initView switches it to alipay when wx payment is disabled.
     */
    private var current: String? = ExtPayMethod.wxpay.key // 选择的支付方式
    private val mAliPayRepo: PayRepository = AliPayRepository()

    /**
     * Runs from the throttled buy button, and each call builds a fresh PayManager for the selected
     * method.
     */
    private fun doPay() {
        // When the agreement feature is on, payment needs a bound view with the box ticked;
        // otherwise the box is highlighted and the method returns without paying.
        if (VestAppUtils.isPayAgreementEnabled()) {
            if (mBinding == null || mBinding?.cbAgreement?.isChecked != true) {
                mBinding?.cbAgreement?.let { checkBox ->
                    AgreementHighlighter.highlight(checkBox)
                }
                return
            }
        }
        // Any other value of current starts no payment.
        when (current) {
            ExtPayMethod.alipay.key -> {
                ActionLog.reportAliPayTip(mBinding?.aliPayTip?.text.toString())

                // Each press replaces the manager in the field, so onDestroy only sees the latest
                // alipay attempt.
                alipayManager = PayManager(activity).also { manager ->
                    manager.pay(0, PayData()
                        .product_id(product_id)
                        .checkResult(PayData.PayResultType.CustomPayResult)
                        .payMethodKey("alipay")
                        .reportSensor(true)
                        .callback(object : PayResultCallback {
                            // On success the listener, the PaySuccessEvent and the tracker all run
                            // before the sheet closes; dismissAllowingStateLoss lets it close even
                            // after the host has saved its state.
                            override fun onSuccess(data: PayData?) {
                                IntentStrategy.onPaySuccess()
                                onPayListener?.onPay()
                                EventBusManager.post(PaySuccessEvent())

                                ActionTracker.get().track("/action/pay_success") {
                                    put("tag", "PayTypeDialog")
                                    put("type", "ali")
                                }
                                dismissAllowingStateLoss()
                            }

                            override fun onFailed(code: PayData.PayErrorCode) {
                                // 支付失败不关闭弹窗
                                ActionTracker.get().track("/action/pay_fail") {
                                    put("tag", "PayTypeDialog")
                                    put("type", "ali")
                                }
                            }
                        }))
                }
                // After the payment is started, the sheet closes at once if the host activity is
                // no longer valid.
                if (!ContextUtils.isValid(activity)) {
                    dismissAllowingStateLoss()
                }
            }

            ExtPayMethod.wxpay.key -> {

                wxPayManager = PayManager(activity).also { manager ->
                    manager.pay(1, PayData()
                        .product_id(product_id)
                        .checkResult(PayData.PayResultType.CustomPayResult)
                        .payMethodKey("weixin")
                        .reportSensor(true)
                        .callback(object : PayResultCallback {
                            override fun onSuccess(data: PayData?) {
                                IntentStrategy.onPaySuccess()
                                onPayListener?.onPay()
                                EventBusManager.post(PaySuccessEvent())
                                ActionTracker.get().track("/action/pay_success") {
                                    put("tag", "PayTypeDialog")
                                    put("type", "wechat")
                                }
                                dismissAllowingStateLoss()
                            }

                            // Unlike the alipay branch, a wxpay failure also closes the sheet.
                            override fun onFailed(code: PayData.PayErrorCode) {

                                ActionTracker.get().track("/action/pay_fail") {
                                    put("tag", "PayTypeDialog")
                                    put("type", "wechat")
                                    put("code", "$code")
                                }
                                dismissAllowingStateLoss()
                            }
                        }))
                }
            }
        }
    }

    private fun initListener() {
        // Both row taps swap the two icons and then route the key through onPayMethodSelect, so
        // that current and the button text change together.
        mBinding?.rlAil?.setOnClickListener { view ->
            mBinding?.aliIcon?.apply {
                setImageResource(R.drawable.pay_type_selected)
            }
            mBinding?.wechatIcon?.apply {
                setImageResource(R.drawable.pay_type_unselected)
            }
            onPayMethodSelect(ExtPayMethod.alipay.key)
        }
        mBinding?.rlWechat?.setOnClickListener { view ->
            mBinding?.aliIcon?.apply {
                setImageResource(R.drawable.pay_type_unselected)
            }
            mBinding?.wechatIcon?.apply {
                setImageResource(R.drawable.pay_type_selected)
            }
            onPayMethodSelect(ExtPayMethod.wxpay.key)
        }
        // The buy button uses NoDoubleClickListener with 2000L, so doPay is reached only through
        // onNoDoubleClick and not from every raw click.
        mBinding?.payMethodsBuy?.setOnClickListener(object : NoDoubleClickListener(2000L) {
            override fun onNoDoubleClick(v: View?) {
                doPay()
            }
        })
        // Closing goes through dismissAllowingStateLoss, the same as after a payment.
        mBinding?.ivClose?.setOnClickListener { view ->
            dismissAllowingStateLoss()
        }
    }

    private fun initPrivacy() {
        // The tick is stored under "pay_agreement_switch" and defaults to false, so one tick
        // carries over to later sheets.
        val btnChecked = StorageManager.getPrimaryStore()
            .getBoolean("pay_agreement_switch", false)
        var showPrivacy = VestAppUtils.isPayAgreementEnabled()
        // Hidden when the feature is off, which matches doPay skipping the checkbox check in that
        // case.
        mBinding?.agreementLayout?.visibility = if (showPrivacy) View.VISIBLE else View.GONE
        mBinding?.cbAgreement?.isChecked = btnChecked
        mBinding?.cbAgreement?.setOnCheckedChangeListener { buttonView, isChecked ->
            StorageManager.getPrimaryStore().putBoolean("pay_agreement_switch", isChecked)
        }
        // The {} placeholder is filled with the href item, a link to the user pay agreement page
        // that is named after the app.
        mBinding?.chargeAgreementTv?.setTemplate(
            "已阅读并同意{}", UiKitHrefTextView.HrefItem(
                "《" + AppContextHolder.getAppName() + "充值协议》",
                H5Urls.getUserPayAgreementUrl()
            )
        )
        // Tapping the link opens the webview route with that item's link as page_url.
        mBinding?.chargeAgreementTv?.setOnHrefClickListener {
            Router.navigate("/webview", "page_url" to it.link)
        }
    }

    private fun initView() {
        // Hides the wxpay row and forces alipay before the icons are drawn, so the selection never
        // shows a hidden method.
        if (!HarmonyWxUtils.isWxPaymentEnabled()) {
            mBinding?.rlWechat?.visibility = View.GONE
            current = ExtPayMethod.alipay.key
        }
        when (current) {
            ExtPayMethod.alipay.key -> {
                mBinding?.aliIcon?.setImageResource(R.drawable.pay_type_selected)
                mBinding?.wechatIcon?.setImageResource(R.drawable.pay_type_unselected)
            }

            ExtPayMethod.wxpay.key -> {
                mBinding?.aliIcon?.setImageResource(R.drawable.pay_type_unselected)
                mBinding?.wechatIcon?.setImageResource(R.drawable.pay_type_selected)
            }
        }

        // A null product_id is sent as an empty string. The callback stores the agreement and then
        // posts the UI work onto the root view's queue.
        mAliPayRepo.fetchAliPayActivity(product_id ?: "") { payBean, agreement ->
            mAgreement = agreement
            mBinding?.root?.post {
                if (!StringUtils.isEmpty(payBean?.operationTip)) {
                    mBinding?.aliPayTip?.visibility = View.VISIBLE
                    mBinding?.aliPayTip?.text = payBean?.operationTip
                } else {
                    mBinding?.aliPayTip?.visibility = View.GONE
                }

                // Reruns the selection so that a buttonName from the agreement that has just
                // arrived can replace the default button text.
                current?.let {
                    onPayMethodSelect(it)
                }
            }
        }

        mBinding?.tvPay?.text = String.format("%.1f", (discountPrice ?: 0) / 100.0)

        // Each leave row is shown only when its string, set through setData, is non-empty.
        if (!StringUtils.isEmpty(wechat_btn)) {
            mBinding?.leaveWechat?.visibility = View.VISIBLE
        } else {
            mBinding?.leaveWechat?.visibility = View.GONE
        }
        if (!StringUtils.isEmpty(ali_btn)) {
            mBinding?.leaveAli?.visibility = View.VISIBLE
        } else {
            mBinding?.leaveAli?.visibility = View.GONE
        }

        // Runs last, after the method selection and the price text are in place.
        initPrivacy()
    }

    /**
     * The custom text is used only when alipay is selected, isAgreement is 1 and buttonName is
     * non-empty. For example, selecting wxpay always falls back to pay_methods_buy.
     */
    private fun onPayMethodSelect(key: String) {
        current = key
        if (current == ExtPayMethod.alipay.key
            && mAgreement?.isAgreement == 1
            && mAgreement?.buttonName != null
            && !StringUtils.isEmpty(mAgreement?.buttonName)) {
            mBinding?.payMethodsBuy?.text = mAgreement?.buttonName
        } else {
            mBinding?.payMethodsBuy?.text = getString(R.string.pay_methods_buy)
        }
    }

    /**
     * Hides the soft keyboard, then dismisses the dialog with its dismiss listener cleared first,
     * then runs a transaction on this fragment, but only while it is added.
     */
    override fun dismiss() {
        DensityUtils.hideSoftInput(activity)
        dialog?.let {
            if (it.isShowing) {
                it.setOnDismissListener(null)
                it.dismiss()
            }
        }
        if (isAdded) {
            val tran = requireFragmentManager().beginTransaction()
            tran.remove(this)
            tran.commitAllowingStateLoss()
        }
    }

    /**
     * Tapping outside the sheet cancels it, and the behavior is stored for onStart.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetPayDialog)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        mBehavior = bottomSheetDialog.behavior
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is built only once, so a second onCreateView reuses it and does not register
        // the listeners or start the fetch again.
        if (mBinding == null) {
            mBinding = DialogTypeItemBinding.inflate(inflater, container, false)

            if (savedInstanceState != null) {
                ali_btn = savedInstanceState.getString("ali_btn")
                wechat_btn = savedInstanceState.getString("wechat_btn")
                product_id = savedInstanceState.getString("product_id")
                discountPrice = savedInstanceState.getInt("discount_price")
            }
            initView()
            initListener()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        // Runs before super, while alipayManager still holds the last alipay attempt, or null if
        // none was started.
        alipayManager?.handleAliPayReturn()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Reports the pause to LifecycleService, when one is registered, and records leaving the page
     * under the same name used in onResume.
     */
    override fun onPause() {
        super.onPause()
        ServiceLocator.get(LifecycleService::class.java)?.onPause(activity)
        SensorsTracker.trackPageLeave(SensorsTracker.buildPageLeaveEvent("选择支付方式"))
    }

    override fun onResume() {
        super.onResume()
        ServiceLocator.get(LifecycleService::class.java)?.onResume(activity)

        // Does nothing until a wxpay payment has been started in this sheet.
        wxPayManager?.handleWxPayResult()
        SensorsTracker.setCurrentPage("选择支付方式")
        SensorsTracker.trackPageEnter("选择支付方式")
        val params = HashMap<String, String>()
        params["tag"] = "PayTypeDialog"
        // Records the manager's string form, which is "null" when no wxpay payment has been
        // started.
        params["wxPayManager"] = "$wxPayManager"
        ActionTracker.get()
            .track("/action/open_product", params)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ali_btn", ali_btn)
        outState.putString("wechat_btn", wechat_btn)
        outState.putString("product_id", product_id)
        // A null price is saved as 0.
        outState.putInt("discount_price", discountPrice ?: 0)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        // Works on the sheet container that the material library creates, and does nothing if it
        // is missing.
        val bottomSheet = dialog?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            val contentView = view
            // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural height,
            // which then becomes the sheet height.
            contentView?.measure(0, 0)
            val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.run {
                height = view?.measuredHeight ?: 0
                bottomSheet.layoutParams = this
            }
            mBehavior?.isHideable = false
            // Opens fully expanded at that height instead of a peek state.
            mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // With no saved bundle, the values from setData stay in place.
        if (savedInstanceState == null) {
            return
        }
        ali_btn = savedInstanceState.getString("ali_btn")
        wechat_btn = savedInstanceState.getString("wechat_btn")
        product_id = savedInstanceState.getString("product_id")
        // getInt gives 0 when the key is absent.
        discountPrice = savedInstanceState.getInt("discount_price")
    }

    /**
     * Returns this so that it can be chained before show. Every argument defaults to null, so
     * leaving one out clears the value set earlier.
     */
    fun setData(
        ali_btn: String? = null,
        wechat_btn: String? = null,
        product_id: String? = null,
        discountPrice: Int? = null,
        onPayListener: OnPayListener? = null,
    ): PayTypeDialog {
        this.ali_btn = ali_btn
        this.wechat_btn = wechat_btn
        this.product_id = product_id
        this.discountPrice = discountPrice
        this.onPayListener = onPayListener
        return this
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Dismisses the current dialog, then adds this fragment to the given FragmentManager
     * with the given tag if it is not added yet.
     *
     * @param manager The FragmentManager this fragment will be added to.
     * @param tag     The tag for this fragment.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        dismiss()
        // Adds only when the fragment is not added and has no dialog, so a repeated show while it
        // is present adds nothing.
        if (!isAdded && dialog == null) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }
}
