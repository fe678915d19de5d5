/*
 * Shows a bottom purchase dialog for either the first-pay bundle or the chat SKU offer. Callers
 * use show2 or showSkuPay, which store the launch parameters through the builder-style setData and
 * show the fragment under a fixed tag. onCreateView then requests product info from
 * FirstPayViewModel and starts a countdown that ticks every second. Each non-null emission of
 * infoFlow fills up to four product slots and the ViewPager2 pages. The selected index in position
 * drives setBtnType, the commit button and the give-up confirmation, and commit checks purchase
 * status through ConfigLoader before it opens PayTypeDialog.
 */
package com.daltavia.ui.pay.widget

import strategy.IntentStrategy
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import event.PaySuccessEvent
import com.daltavia.event.EventBusManager
import androidx.viewpager2.widget.ViewPager2
import app.configuration.ConfigLoader
import app.pay.FirstPayViewModel
import app.pay.adapter.FirstPayPagerAdapter
import com.obrovan.base.analysis.event.AlsScreen
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.common.utils.click
import com.obrovan.core.uikit.component.UiKitTextDialog
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.pk_live.dialog.BaseBottomDialogFragment
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.pay.bean.FirstPayInfoBean
import com.daltavia.ui.pay.bean.ProductInfoBean
import com.daltavia.utils.TimeFormatUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import me.daltavia.R
import me.daltavia.databinding.FirstpayDialogFirstPayBItemBinding
import display.DensityUtils
import util.StringUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import track.ActivityTrackUtils
import image.ImageLoader

class FirstPayBDialog : BaseBottomDialogFragment(), AlsScreen {
    /**
     * Launch parameters copied in by setData before show. name, payType, actionSource, targetId
     * and liveId are passed to fetchFirstPayInfo, and name and payType also go to
     * the rule-tap tracking (ActivityTrackUtils.track).
     */
    private var name: String? = null
    private var type: Boolean = false
    /**
     * Picks the title image when payType is first_pay; with any other payType the title is hidden.
     */
    private var isUpMic: Boolean = false
    /**
     * Compared against CHAT_SKU_TYPE and FIRST_PAY_TYPE; any other value, including null, gets
     * neither the SKU styling nor the first-pay title.
     */
    private var payType: String? = null // first_pay / chat_sku
    private var actionSource: String? = null
    private var targetId: String? = null
    private var liveId: String? = null // 直播id

    /**
     * Null until onCreateView, so every view access goes through safe calls and does nothing
     * before inflation.
     */
    private var mBinding: FirstpayDialogFirstPayBItemBinding? = null
    /**
     * Text of each product's discount_price divided by 100, filled in setData only for the slots
     * the list reaches.
     */
    private var oneMoney: String? = null
    private var twoMoney: String? = null
    private var threeMoney: String? = null
    private var fourMoney: String? = null
    /**
     * Index of the selected product in product_list; tab clicks set it to 0 through 3, and setData
     * may override it from default_id.
     */
    private var position: Int = 0

    private val firstPayViewModel: FirstPayViewModel by viewModel()
    private var mCloseListener: CloseListener? = null
    /**
     * Latest give-up confirmation; the back key opens a new one only when this is null or not
     * showing, so repeated back presses do not stack dialogs.
     */
    var uikitDialog: UiKitTextDialog? = null
    /**
     * Handle of the countdown task, cancelled with interruption in onDestroy.
     */
    private var future: ScheduledFuture<*>? = null

    /**
     * Read once when the instance is created; startTimer takes register_at from it.
     */
    private var currentMember: CurrentMember = ExtCurrentMember.mine(context)
    /**
     * Single-thread scheduler whose ticks only post work to the hours view, so the text writes run
     * on that view's thread.
     */
    private var executorsService: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    /**
     * Built from payType, so a null payType yields a name beginning with null_.
     */
    override val screenName: String
        get() = "$payType" + "_" + FirstPayBDialog::class.java.canonicalName

    /**
     * Inflation must come first because initData, initListener and initViewModel all write to
     * views through mBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FirstpayDialogFirstPayBItemBinding.inflate(inflater, container, false)
        name = savedInstanceState?.getString("name") ?: name
        type = savedInstanceState?.getBoolean("type") ?: type
        isUpMic = savedInstanceState?.getBoolean("isUpMic") ?: isUpMic
        initData()
        initListener()
        initViewModel()
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData; cancel(true) stops the countdown ticks that
        // would otherwise keep posting into the views.
        mBinding?.vpView?.unregisterOnPageChangeCallback(onPageChange)
        future?.cancel(true)
        executorsService.shutdownNow()
    }

    private fun closeDialog() {
        var money = ""
        // The amount in the confirmation is the selected product's value divided by 100 with
        // integer division, so a value of 1999 reads as 19. When position is outside 0..3 or past
        // the end of the list, the text shows an empty amount.
        if (position in 0..3) {
            if ((firstPayViewModel.infoFlow.value?.product_list?.size ?: 0) > position) {
                money = "${(firstPayViewModel.infoFlow.value?.product_list?.get(position)?.value ?: 0) / 100}"
            }
        }

        uikitDialog = UiKitTextDialog(requireContext(), object : UiKitTextDialog.Callback {
            // Confirming reports onClosed(false) to the listener and dismisses with state loss
            // allowed, so the dismissal does not throw after the state has been saved.
            override fun onPositiveClick(dialog: UiKitTextDialog) {
                mCloseListener?.onClosed(false)
                dismissAllowingStateLoss()
            }
        })
        uikitDialog?.show()
        uikitDialog?.setContentText("确定放弃价值${money}元的新人礼包吗？")
            ?.setNegativeMainText("取消")?.setPositiveMainText("确认")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only name, type and isUpMic survive recreation. They are read back in
        // onCreateView and onViewStateRestored, where a missing bundle keeps the current values.
        outState.putString("name", name)
        outState.putBoolean("type", type)
        outState.putBoolean("isUpMic", isUpMic)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        name = savedInstanceState?.getString("name") ?: name
        type = savedInstanceState?.getBoolean("type") ?: type
        isUpMic = savedInstanceState?.getBoolean("isUpMic") ?: isUpMic
    }

    private fun initData() {
        setHeightPercent(0.7f)
        // The two trailing arguments are always null here; the result arrives through infoFlow,
        // which initViewModel collects.
        firstPayViewModel.fetchFirstPayInfo(name, payType, actionSource, targetId, liveId, null, null)
        mBinding?.vpView?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Swiping is off, so pages change only through setCurrentItem in setBtnType when a tab is
        // tapped or data arrives.
        mBinding?.vpView?.isUserInputEnabled = false
        mBinding?.vpView?.registerOnPageChangeCallback(onPageChange) // 滑动监听
        // Starts ticking at once, independent of the product fetch, so the countdown runs before
        // any data is shown.
        startTimer()

        // 首充类型根据是否在麦上显示标题，否则隐藏标题
        if (payType == FIRST_PAY_TYPE) {
            if (isUpMic) {
                mBinding?.ivTitle?.setImageResource(R.drawable.g0)
            } else {
                mBinding?.ivTitle?.setImageResource(R.drawable.h0)
            }
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout.
            mBinding?.ivTitle?.visibility = View.INVISIBLE
        }
    }

    private fun initListener() {
        mBinding?.tvCommit?.click {
            // Purchase status is fetched on every tap. The callback may arrive after the dialog is
            // gone, so the isAdded and isDetached check runs before anything touches the view
            // model or fragment managers.
            ConfigLoader.fetchProductConfig { isFirstPay ->
                if (!isAdded || isDetached) return@fetchProductConfig
                // Types other than first_pay always go to payment. For first_pay, payment opens
                // only when the callback reports false and IntentStrategy.hasPaid() is false;
                // otherwise the already-bought toast shows and the dialog closes.
                if ((!isFirstPay && !IntentStrategy.hasPaid()) || payType != FIRST_PAY_TYPE) {
                    var money: ProductInfoBean? = null
                    // A position outside 0..3 or beyond the list leaves money null, and the tap
                    // then opens nothing.
                    if ((firstPayViewModel.infoFlow.value?.product_list?.size ?: 0) > position && position in 0..3) {
                        money = firstPayViewModel.infoFlow.value?.product_list?.get(position)
                    }
                    if (money != null) {
                        // PayTypeDialog is hosted in the child fragment manager with the product's
                        // id and discount_price; PayTypeListener receives this dialog.
                        PayTypeDialog().setData("", "", money.id, money.discount_price, PayTypeListener(this)).show(childFragmentManager, "PayTypeDialog")
                    }
                    return@fetchProductConfig
                }

                ToastUtil.showToast("您已购买过新人礼包")
                dismissAllowingStateLoss()
            }
        }
        mBinding?.ivRule?.setOnClickListener {
            ActivityTrackUtils.track(name, payType)
        }
        mBinding?.ivClose?.setOnClickListener {
            closeDialog()
        }
        // Each slot stores its fixed index and reapplies the selection styling and pager page.
        mBinding?.oneViewLl?.setOnClickListener {
            position = 0
            setBtnType()
        }
        mBinding?.twoViewLl?.setOnClickListener {
            position = 1
            setBtnType()
        }
        mBinding?.threeViewLl?.setOnClickListener {
            position = 2
            setBtnType()
        }
        mBinding?.fourViewLl?.setOnClickListener {
            position = 3
            setBtnType()
        }
        // Back is consumed and turned into the give-up confirmation unless one is already showing.
        // Returning false otherwise leaves the key to default handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            // 返回键监听
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (uikitDialog == null || uikitDialog?.isShowing != true) {
                    closeDialog()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

    private fun initViewModel() {
        lifecycleScope.launchWhenStarted {
            launch {
                // Every non-null emission rebuilds the UI through setData, including a new pager
                // adapter; null values are skipped.
                firstPayViewModel.infoFlow.collect { data ->
                    data?.let { setData(it) }
                }
            }
        }
    }

    /**setData
     * 数据填充
     * @param data   FirstPayInfoBean
     */
    @SuppressLint("SetTextI18n")
    private fun setData(data: FirstPayInfoBean) {
        // A fresh adapter on each emission discards the previous pages; setBtnType later moves the
        // pager to position.
        mBinding?.vpView?.adapter = FirstPayPagerAdapter(data, childFragmentManager, lifecycle)
        // sku结构
        if (payType == CHAT_SKU_TYPE) {
            mBinding?.ivClose?.setImageResource(R.drawable.sub)
            mBinding?.ivRule?.visibility = View.GONE
            ImageLoader.load(mBinding?.ivDialogBg, data.sku_config?.background_image)
            // 倒计时样式
            if (!StringUtils.isNullOrEmpty(data.sku_config?.bg_timer_color)) {
                val timerColor = data.sku_config?.bg_timer_color ?: "E52E2E"
                val color = Color.parseColor(timerColor)
                GradientDrawable().apply {
                    this.shape = GradientDrawable.RECTANGLE
                    this.cornerRadius = 2F
                    this.setColor(color)
                    mBinding?.tvHours?.background = this
                    mBinding?.tvMinute?.background = this
                    mBinding?.tvSeconds?.background = this
                    mBinding?.tvContentActive?.setTextColor(color)
                    mBinding?.tvContentHours?.setTextColor(color)
                    mBinding?.tvContentMinute?.setTextColor(color)
                    mBinding?.tvContentSecond?.setTextColor(color)
                }
            }
            // The button image loads asynchronously; whenever it arrives, the callback sets white
            // text and the bitmap as the commit button background.
            context?.let { context ->
                ImageLoader.loadBitmap(context, data.sku_config?.btn_image) { bitmap ->
                    mBinding?.tvCommit?.setTextColor(Color.WHITE)
                    val bitmapDrawable = BitmapDrawable(context.resources, bitmap)
                    mBinding?.tvCommit?.background = bitmapDrawable
                }
            }
        }
        //判断产品列表做出对应的显示样式
        val isSkuSingleType = data.product_list?.size == 1 // 判断是不是sku单选
        mBinding?.llSelectItem?.isVisible = !isSkuSingleType
        mBinding?.llCheckItem?.isVisible = !isSkuSingleType
        mBinding?.llSkuOneItem?.isVisible = isSkuSingleType
        mBinding?.ivSkuItemOne?.isVisible = isSkuSingleType
        mBinding?.vItemBackground?.setBackgroundResource(if (isSkuSingleType) R.drawable.b4 else R.drawable.sez)

        // Slots are filled from index 0 upward only while the list is long enough, so with two
        // products the third and fourth slots keep their layout defaults.
        if ((data.product_list?.size ?: 0) > 0) {
            // 选中 未选中赋值
            if (isSkuSingleType) {
                mBinding?.llSkuOneItem?.contentDescription = "${data.product_list?.get(0)?.name}"
                mBinding?.tvSkuOneTitle?.text = "${data.product_list?.get(0)?.name}"
                // Value divided by 100 with integer division, so 2500 displays as 价值25元.
                mBinding?.tvSkuOneCheckContent?.text = "价值" + "${(data.product_list?.get(0)?.value ?: 0) / 100}" + "元"
            } else {
                mBinding?.oneViewLl?.contentDescription = "${data.product_list?.get(0)?.name}"
                mBinding?.oneTitle?.text = "${data.product_list?.get(0)?.name}"
                mBinding?.oneContent?.text = "价值" + "${(data.product_list?.get(0)?.value ?: 0) / 100}" + "元"
                mBinding?.oneCheckTitle?.text = "${data.product_list?.get(0)?.name}"
                mBinding?.oneCheckContent?.text = "价值" + "${(data.product_list?.get(0)?.value ?: 0) / 100}" + "元"
            }
            // Set in both layouts, and taken from discount_price rather than value.
            oneMoney = "${(data.product_list?.get(0)?.discount_price ?: 0) / 100}"
        }
        if ((data.product_list?.size ?: 0) > 1) {
            // 选中 未选中赋值
            mBinding?.twoViewLl?.contentDescription = "${data.product_list?.get(1)?.name}"
            mBinding?.twoTitle?.text = "${data.product_list?.get(1)?.name}"
            mBinding?.twoContent?.text = "价值" + "${(data.product_list?.get(1)?.value ?: 0) / 100}" + "元"
            mBinding?.twoCheckTitle?.text = "${data.product_list?.get(1)?.name}"
            mBinding?.twoCheckContent?.text = "价值" + "${(data.product_list?.get(1)?.value ?: 0) / 100}" + "元"
            twoMoney = "${(data.product_list?.get(1)?.discount_price ?: 0) / 100}"
        }
        if ((data.product_list?.size ?: 0) > 2) {
            // 选中 未选中赋值
            mBinding?.threeViewLl?.contentDescription = "${data.product_list?.get(2)?.name}"
            mBinding?.threeTitle?.text = "${data.product_list?.get(2)?.name}"
            mBinding?.threeContent?.text = "价值" + "${(data.product_list?.get(2)?.value ?: 0) / 100}" + "元"
            mBinding?.threeCheckTitle?.text = "${data.product_list?.get(2)?.name}"
            mBinding?.threeCheckContent?.text = "价值" + "${(data.product_list?.get(2)?.value ?: 0) / 100}" + "元"
            threeMoney = "${(data.product_list?.get(2)?.discount_price ?: 0) / 100}"
        }
        if ((data.product_list?.size ?: 0) > 3) {
            // 选中 未选中赋值
            mBinding?.fourViewLl?.contentDescription = "${data.product_list?.get(3)?.name}"
            mBinding?.fourTitle?.text = "${data.product_list?.get(3)?.name}"
            mBinding?.fourContent?.text = "价值" + "${(data.product_list?.get(3)?.value ?: 0) / 100}" + "元"
            mBinding?.fourCheckTitle?.text = "${data.product_list?.get(3)?.name}"
            mBinding?.fourCheckContent?.text = "价值" + "${(data.product_list?.get(3)?.value ?: 0) / 100}" + "元"
            fourMoney = "${(data.product_list?.get(3)?.discount_price ?: 0) / 100}"
        }
        // 默认字段用于显示
        if (!StringUtils.isNullOrEmpty(data.default_id)) {
            position = data.product_list?.indexOfFirst {
                it.id == data.default_id // 使用id匹配来获取真实的position
            }?.takeIf { it >= 0 } ?: 0
        }
        // 赋值完成 初始化一次
        setBtnType()

        // 三个的时候 和两个的时候给个特殊样式 只要修改三个的就行 两个的时候只修改两个的就行
        if ((data.product_list?.size ?: 0) == 3) {
            // With three products the fourth slot is removed, and the third, now last, gets the
            // sfb background and a -15dp start margin on both its views. The two-product branch
            // does the same one slot earlier.
            mBinding?.fourLl?.visibility = View.GONE
            mBinding?.fourViewLl?.visibility = View.GONE
            mBinding?.threeLl?.setBackgroundResource(R.drawable.sfb)
            mBinding?.threeLl?.updateLayoutParams<LinearLayout.LayoutParams> {
                this.marginStart = DensityUtils.dpToPx(-15)
                this.marginEnd = DensityUtils.dpToPx(0)
            }
            mBinding?.threeViewLl?.updateLayoutParams<LinearLayout.LayoutParams> {
                this.marginStart = DensityUtils.dpToPx(-15)
                this.marginEnd = DensityUtils.dpToPx(0)
            }
        } else if ((data.product_list?.size ?: 0) == 2) {
            mBinding?.fourLl?.visibility = View.GONE
            mBinding?.fourViewLl?.visibility = View.GONE
            mBinding?.threeLl?.visibility = View.GONE
            mBinding?.threeViewLl?.visibility = View.GONE

            mBinding?.twoLl?.setBackgroundResource(R.drawable.sfb)
            mBinding?.twoLl?.updateLayoutParams<LinearLayout.LayoutParams> {
                this.marginStart = DensityUtils.dpToPx(-15)
                this.marginEnd = DensityUtils.dpToPx(0)
            }
            mBinding?.twoViewLl?.updateLayoutParams<LinearLayout.LayoutParams> {
                this.marginStart = DensityUtils.dpToPx(-15)
                this.marginEnd = DensityUtils.dpToPx(0)
            }
        }
    }

    /**改变底部的按钮
     * position 需要切换 并且切换FragmentView
     */
    private fun setBtnType() {
        // No animation, so the pager jumps straight to the selected product's page.
        mBinding?.vpView?.setCurrentItem(position, false)
        // 设置商品的位置 颜色的改变
        val productCount = firstPayViewModel.infoFlow.value?.product_list?.size ?: 0
        // Only the selected slot is VISIBLE, and positions outside 0..3 change nothing. The
        // top-left corner of clView is square only for the first slot. The top-right corner is
        // rounded while another slot lies to the right, and always for the first slot; for
        // example, position 1 with 2 products gives (true, false).
        when (position) {
            0 -> {
                mBinding?.oneLl?.visibility = View.VISIBLE
                mBinding?.twoLl?.visibility = View.INVISIBLE
                mBinding?.threeLl?.visibility = if (productCount > 2) View.INVISIBLE else View.GONE
                mBinding?.fourLl?.visibility = if (productCount > 3) View.INVISIBLE else View.GONE
                mBinding?.clView?.setBackgroundDrawable(getGiftCenterCornerBg(false, true))
            }
            1 -> {
                mBinding?.oneLl?.visibility = View.INVISIBLE
                mBinding?.twoLl?.visibility = View.VISIBLE
                mBinding?.threeLl?.visibility = if (productCount > 2) View.INVISIBLE else View.GONE
                mBinding?.fourLl?.visibility = if (productCount > 3) View.INVISIBLE else View.GONE
                mBinding?.clView?.setBackgroundDrawable(getGiftCenterCornerBg(true, productCount > 2))
            }
            2 -> {
                mBinding?.oneLl?.visibility = View.INVISIBLE
                mBinding?.twoLl?.visibility = View.INVISIBLE
                mBinding?.threeLl?.visibility = View.VISIBLE
                mBinding?.fourLl?.visibility = if (productCount > 3) View.INVISIBLE else View.GONE
                mBinding?.clView?.setBackgroundDrawable(getGiftCenterCornerBg(true, productCount > 3))
            }
            3 -> {
                mBinding?.oneLl?.visibility = View.INVISIBLE
                mBinding?.twoLl?.visibility = View.INVISIBLE
                mBinding?.threeLl?.visibility = View.INVISIBLE
                mBinding?.fourLl?.visibility = View.VISIBLE
                mBinding?.clView?.setBackgroundDrawable(getGiftCenterCornerBg(true, false))
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    fun setCloseListener(closeListener: CloseListener?) {
        mCloseListener = closeListener
    }

    /**
     * Must be called before show, because onCreateView reads these fields to fetch data; returns
     * this for chaining.
     */
    fun setData(name: String?, type: Boolean = false, isUpMic: Boolean = false, payType: String?, actionSource: String?, targetId: String?, liveId: String?): FirstPayBDialog {
        this.name = name
        this.type = type
        this.isUpMic = isUpMic
        this.payType = payType
        this.actionSource = actionSource
        this.targetId = targetId
        this.liveId = liveId

        return this
    }

    /**
     * Dismisses a shown instance first, then runs the add transaction only when the fragment is
     * not yet added and has no dialog.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) dismiss()
        if (!isAdded && dialog == null) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * A registration time that is missing or not numeric counts as 0, so the cycle is then
     * measured from the epoch.
     */
    fun startTimer() {
        val registerTime = currentMember.register_at?.toLongOrNull()
        // 以注册时间为起点，每3天为一个倒计时周期
        val cycleMillis = 3 * 24 * 60 * 60 * 1000
        // Zero initial delay and a fixed 1000 ms period.
        future = executorsService.scheduleAtFixedRate({
            mBinding?.tvHours?.post {
                // register_at is treated as seconds, hence the ×1000. Registered exactly 1 day ago
                // leaves 259,200,000 − 86,400,000 = 172,800,000 ms; at an exact 3-day boundary the
                // full cycle shows rather than zero.
                val remaining = cycleMillis - (System.currentTimeMillis() - (registerTime ?: 0L) * 1000) % cycleMillis
                mBinding?.tvHours?.text = TimeFormatUtils.formatHours(remaining)
                mBinding?.tvMinute?.text = TimeFormatUtils.formatMinutes(remaining)
                mBinding?.tvSeconds?.text = TimeFormatUtils.formatSeconds(remaining)
            }
        }, 0, 1000, TimeUnit.MILLISECONDS)
    }

    companion object {
        /**
         * The payType values that setData, initData and the commit check compare against.
         */
        const val CHAT_SKU_TYPE = "chat_sku"
        const val FIRST_PAY_TYPE = "first_pay"

        fun show2(
            name: String?, type: Boolean = false, isUpMic: Boolean = false, actionSource: String? = "", targetId: String? = "", liveId: String? = "", manager: FragmentManager, closeListener: CloseListener? = null
        ) {
            // A fragment already under this tag blocks a new one unless its dialog reports not
            // showing. A found fragment whose dialog is null also blocks, since null is not equal
            // to false.
            val dialog = manager.findFragmentByTag("FirstPayBDialog") as FirstPayBDialog?

            if (dialog == null || dialog.dialog?.isShowing == false) {
                FirstPayBDialog().setData(name, type, isUpMic, FIRST_PAY_TYPE, actionSource, targetId, liveId).apply {
                    setCloseListener(closeListener)
                    show(manager, "FirstPayBDialog")
                }
            }
        }

        /**
         * Same guard as show2, under its own tag, with an empty name and CHAT_SKU_TYPE.
         */
        fun showSkuPay(actionSource: String?, targetId: String?, liveId: String?, manager: FragmentManager, closeListener: CloseListener?) {
            val dialog = manager.findFragmentByTag("SkuPayDialog") as FirstPayBDialog?

            if (dialog == null || dialog.dialog?.isShowing == false) {
                FirstPayBDialog().setData(
                    "", false, false, CHAT_SKU_TYPE, actionSource, targetId, liveId
                ).apply {
                    setCloseListener(closeListener)
                    show(manager, "SkuPayDialog")
                }
            }
        }

    }

    /**
     * closeDialog reports false when the user confirms giving up the bundle.
     */
    interface CloseListener {
        fun onClosed(hasPay: Boolean)
    }

    /**
     * Hears the pay sheet opened from this dialog: a finished payment tells the close listener
     * that the member paid, posts PaySuccessEvent and closes this dialog.
     */
    class PayTypeListener(private val dialog: FirstPayBDialog) : PayTypeDialog.OnPayListener {
        override fun onPay() {
            dialog.mCloseListener?.onClosed(true)
            EventBusManager.post(PaySuccessEvent())
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Registered in initData and unregistered in onDestroy; both overrides only defer to the base
     * class.
     */
    var onPageChange: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    /**getGiftCenterCornerBg
     * 按左上、右上是否圆角生成背景
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getGiftCenterCornerBg(leftTop: Boolean, rightTop: Boolean): Drawable {
        // 12dp converted to pixels, used for every rounded corner.
        val radii = DensityUtils.dpToPx(12).toFloat()
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, and the bottom corners are always rounded; for example, (true, false) gives
        // r,r,0,0,r,r,r,r.
        val cornerRadii = floatArrayOf(if (leftTop) radii else 0F, if (leftTop) radii else 0F, if (rightTop) radii else 0F, if (rightTop) radii else 0F, radii, radii, radii, radii)
        // Requires an attached context and a shape drawable resource, since the cast to
        // GradientDrawable throws on null or on any other drawable type.
        val drawable = context?.getDrawable(R.drawable.sfa) as GradientDrawable
        drawable.cornerRadii = cornerRadii
        return drawable
    }

}
