package com.daltavia.ui.base.view.vip

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.share2.ThirdPartyAppSupport
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.ToastUtil
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventCloseBuyVipCenterDialog
import com.daltavia.event.EventVipDialogDismiss
import com.daltavia.model.config.NewBannerType
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.video.LiveInviteDialogActivity
import com.daltavia.ui.live.video.bean.EventABPost
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.Order
import com.daltavia.ui.pay.bean.Product
import com.daltavia.ui.pay.module.bean.PayData
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.utils.ConfigHolder
import com.daltavia.view.common.BannerPager2Adapter
import density.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import logging.Logger2
import me.daltavia.R
import me.daltavia.databinding.DialogBuyVipCenterBinding
import me.daltavia.databinding.DialogRenewalAgreementBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import util.StringUtils
import zj.ActionLog
import zj.SensorsTracker
import vippay.PayLauncher
import webview2.H5Urls

class BuyVipCenterDialog : DialogFragment(), ScreenAutoTracker {

    private var _binding: DialogBuyVipCenterBinding? = null
    private val binding get() = checkNotNull(_binding)

    private val TAG = BuyVipCenterDialog::class.java.simpleName

    private val mCurrentMember: CurrentMember by lazy { ExtCurrentMember.mine(AppContextHolder.getContext()) }

    private val vipViewModel by viewModels<VipViewModel>()
    private var mAdapter: VipProductAdapter? = null

    private var mBannerDefaultItem = 0
    private var actionFrom: String? = null

    private var mSwiperIndex: String? = null

    // 是否倾向于选择单次购买
    private var selectOneTimeProduct = false
    private var hasScrolledToSelected = false

    var mV3Configuration: V3Configuration? = ConfigHolder.getV3Configuration()

    // 0: 自动勾选（不显示勾选框）, 1: 默认勾选, 2: 默认不勾选
    private val agreementSelectType = mV3Configuration?.buy_vip_agreement_select_setting?.agreement_select_type

    private val mAdapterListener = object : VipProductAdapter.OnProductClickListener {
        override fun onProductClick(item: Product, position: Int) {
            vipViewModel.selectProductItem(item)
        }
    }

    class ProductSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // 设置每个子项的左右间距
            outRect.left = 4.dp        // 等效于 margin: 0 4dp
            outRect.right = 4.dp
        }
    }

    val bannerPager2Adapter: BannerPager2Adapter = BannerPager2Adapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_BuyVipCenterDialog)
        EventBusManager.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 初始化 ViewBinding
        _binding = DialogBuyVipCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogWindow()
        initView()
        initListener()
        observeViewModel()
        vipViewModel.loadProducts(mapOf("category" to "withhold", "" to "0"))
        // 事件埋点
        SensorsTracker.trackVipDialogExpose("", "center")

        binding.buyVipDialogIvTopCorner.radius = 16.dp.toFloat()
        binding.clBuyVipCenter.setBackgroundResource(R.drawable.bg_buy_vip_center)
    }

    override fun getScreenUrl(): String? {
        return null
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().put("\$title", BuyVipCenterDialog::class.java.canonicalName + "-" + getFrom())
    }

    private fun initView() {
        updateBottomProtocolText(false)
        binding.buyVipDialogBanner.adapter = bannerPager2Adapter
        binding.tvDialogTitle.setText("${AppContextHolder.getAppName()}")
        binding.buyVipDialogProtocolBt.isVisible = agreementSelectType != 0
        binding.buyVipDialogProtocolButton.movementMethod = LinkMovementMethod.getInstance()
        binding.buyVipDialogProtocolButton.highlightColor = 0

        when (agreementSelectType) {
            1 -> {
                binding.buyVipDialogProtocolBt.visibility = View.VISIBLE
                binding.buyVipDialogProtocolBt.isSelected = true
                binding.buyVipDialogProtocolBt.setImageResource(R.drawable.ic_vip_check_selected)
            }

            2 -> {
                binding.buyVipDialogProtocolBt.visibility = View.VISIBLE
                binding.buyVipDialogProtocolBt.isSelected = false
                binding.buyVipDialogProtocolBt.setImageResource(R.drawable.ic_vip_check_unselected)
            }
        }
        binding.buyVipDialogButton.text = if (mCurrentMember.is_vip) "" else ""
        initProductsAdapter()
    }

    private fun initProductsAdapter() {
        binding.buyVipDialogListRv.addItemDecoration(ProductSpacingDecoration())
        val context = context ?: return
        binding.buyVipDialogListRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        mAdapter = VipProductAdapter(context, mAdapterListener)
        binding.buyVipDialogListRv.adapter = mAdapter
    }

    private fun observeViewModel() {
        vipViewModel.setSelectNonAutoProduct(selectOneTimeProduct)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    vipViewModel.bannerList
                        .debounce(250)
                        .collectLatest { bannerList ->
                            if (bannerList != null) {
                                bannerPager2Adapter.submitList(bannerList) {
                                    try {
                                        bannerPager2Adapter.notifyDataSetChanged()
                                        val defaultIndex = bannerList.indexOfFirst { it.type == mBannerDefaultItem }
                                            .let { if (it < 0) 0 else it }
                                        binding.buyVipDialogBanner.setCurrentItem(defaultIndex)
                                    } catch (exception: Exception) {
                                        Logger2.e(TAG, exception.message.toString())
                                    }
                                }
                                val subTitleNumber = bannerList.size.takeIf { it != 0 } ?: VipNavigator.getGenderCode()
                                binding.tvDialogSubtitle.text = "${subTitleNumber}"
                            }
                        }
                }
                // 价格列表
                launch {
                    vipViewModel.productList
                        .collectLatest { products ->
                            // 处理价格列表更新
                            if (products != null) {
                                /**
                                 * selectOneTimeProduct 为 true 时, 首次将选中的商品滚动到可见位置
                                 */
                                mAdapter?.submitList(products){
                                    try {
                                        if (selectOneTimeProduct && !hasScrolledToSelected) {
                                            val selectedIndex = products.indexOfFirst { it.checkItem }
                                            if (selectedIndex < 0) return@submitList
                                            hasScrolledToSelected = true
                                            scrollSelectedToStart(selectedIndex)
                                        }
                                    }catch (e: Exception){
                                        e.printStackTrace()
                                    }

                                }
                                val selectProduct = products.firstOrNull { it.checkItem }
                                updatePayTagText(selectProduct)
                                payMethodOtherOption(selectProduct)
                                updateBottomProtocolText(selectProduct?.isAutoProduct ?: false)
                            }
                        }
                }
                // 支付方式
                launch {
                    vipViewModel.payMethod.collectLatest { payMethod ->
                        // 处理支付方式更新
                        if (payMethod != null) {
                            if (payMethod.payModel == 3) {
                                binding.buyVipDialogIvIcon.setImageResource(R.drawable.ic_pay_wechat)
                                binding.buyVipDialogTvMethod.text = ""
                                binding.aliPayTip.visibility = View.GONE
                                ActionLog.reportAliPayTip(null)
                            } else {
                                binding.buyVipDialogIvIcon.setImageResource(R.drawable.ic_pay_alipay)
                                if (payMethod.aliOperationTip.isNullOrEmpty()) {
                                    binding.buyVipDialogTvMethod.text = ""
                                    ActionLog.reportAliPayTip(null)
                                    binding.aliPayTip.visibility = View.GONE
                                } else {
                                    binding.buyVipDialogTvMethod.text = ""
                                    binding.aliPayTip.text = payMethod.aliOperationTip
                                    ActionLog.reportAliPayTip(payMethod.aliOperationTip)
                                    binding.aliPayTip.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initListener() {
        binding.ivCloseDialog.setOnClickListener {
            dismiss()
        }

        binding.buyVipDialogProtocolLl.setOnClickListener {
            binding.buyVipDialogProtocolBt.isSelected = !binding.buyVipDialogProtocolBt.isSelected
            binding.buyVipDialogProtocolBt.setImageResource(
                if (binding.buyVipDialogProtocolBt.isSelected) R.drawable.ic_vip_check_selected
                else R.drawable.ic_vip_check_unselected
            )
        }

        binding.buyVipDialogAutoPayLl.setOnClickListener {
            binding.buyVipDialogAutoPayBt.isSelected = !binding.buyVipDialogAutoPayBt.isSelected
            binding.buyVipDialogAutoPayBt.setImageResource(
                if (binding.buyVipDialogAutoPayBt.isSelected) R.drawable.ic_vip_check_selected
                else R.drawable.ic_vip_check_unselected
            )
        }


        binding.buyVipDialogLlOther.setOnClickListener { view ->
            val context = context ?: return@setOnClickListener
            val payMethod = vipViewModel.payMethod.value
            val payModal = payMethod?.payModel ?: 2
            BuyVipPaySelectDialog(
                context,
                payModal,
            ) {
                vipViewModel.onPayModelSelected(it)
            }.show()
        }

        binding.buyVipDialogButton.setContentDescription(getFrom())
        binding.buyVipDialogButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // 获取当前选中的商品
                val selectProduct = vipViewModel.productList.value?.find { product ->
                    product.checkItem
                }
                if (selectProduct == null) {
                    ToastUtil.show("")
                    return
                }
                // 埋点
                SensorsTracker.trackVipDialogClick("", "center", "")
                if (selectProduct.isAutoProduct && !binding.buyVipDialogAutoPayBt.isSelected && agreementSelectType == 0) {
                    context?.let {
                        RenewalAgreementDialog(it).setOnConfirm {
                            pay(selectProduct)
                        }.show()
                    }
                } else if ((agreementSelectType == 0) || binding.buyVipDialogProtocolBt.isSelected) {
                    pay(selectProduct)
                } else {
                    if (selectProduct.isAutoProduct) {
                        ToastUtil.show("请先阅读并同意《会员购买协议》和《自动续费协议》")
                    } else {
                        ToastUtil.show("请先阅读并同意《会员购买协议》")
                    }
                }
            }
        })
    }

    fun setBannerDefaultItem(defaultItem: Int) {
        mBannerDefaultItem = NewBannerType.BANNER_MAP[defaultItem] ?: 10
    }

    fun setSwiperIndex(swiperIndex: String?) {
        mSwiperIndex = swiperIndex
    }

    fun setActionFrom(actionFrom: String? = null) {
        this.actionFrom = actionFrom
    }

    fun setSelectOneTimeProduct(selectOneTimeProduct: Boolean) {
        this.selectOneTimeProduct = selectOneTimeProduct
    }

    private fun getFrom(): String {
        if (actionFrom == "vip_center") {
            return ""
        } else {
            return when (mBannerDefaultItem) {
                0 -> ""
                1 -> ""
                9 -> ""
                else -> ""
            }
        }
    }


    /**
     * 非自动续费商品且支持支付宝时显示其他支付方式入口
     */
    fun payMethodOtherOption(productSelected: Product?) {
        if (productSelected?.isAutoProduct == false) {
            if (ThirdPartyAppSupport.isSupportAlipay(AppContextHolder.getContext())) {
                binding.buyVipDialogLlOther.visibility = View.VISIBLE
            } else {
                binding.buyVipDialogLlOther.visibility =
                    View.INVISIBLE
            }
        } else {
            binding.buyVipDialogLlOther.visibility =
                View.INVISIBLE
        }
    }

    private fun pay(product: Product) {
        val payMethod = vipViewModel.payMethod.value
        if (payMethod?.payModel == 3) {
            wexinPay(product)
        } else {
            aliPay(product)
        }
    }

    private fun aliPay(product: Product) {
        val payType: String =
            if (product.isAutoProduct) Order.AGREEMENT_MODE else Order.PAY_MODE
        Logger2.i(
            TAG,
            "vip_dialog -> aliPay :: payType = $payType, product " + product.id
        )
        val activity: FragmentActivity = activity ?: return
        PayLauncher.startAliPay(
            activity,
            product.id,
            PayData.PayResultType.PayResultActivity,
            payType,
            mSwiperIndex,
            true,
            getFrom()
        )
    }

    private fun wexinPay(product: Product) {
        Logger2.i(
            TAG,
            "vip_dialog -> wexinPay :: payType = pay, product " + product.id
        )
        val activity: FragmentActivity = activity ?: return
        PayLauncher.startWechatPay(
            activity,
            product.id,
            PayData.PayResultType.PayResultActivity
        )

    }

    override fun show(manager: FragmentManager, tag: String?) {
        dismiss()
        if (!isAdded && this.dialog == null) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        }
    }

    override fun dismiss() {
        val dialog = dialog
        if (dialog != null && dialog.isShowing) {
            dialog.setOnDismissListener(null)
            dialog.dismiss()
        }
        if (this.isAdded) {
            requireFragmentManager().beginTransaction().remove(this).commit()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val context = context ?: return
        if (context is LiveInviteDialogActivity) {
            EventBusManager.post(EventVipDialogDismiss())
        }
        _binding?.buyVipDialogProtocolButton?.setText("")
        _binding?.buyVipDialogProtocolButton?.setMovementMethod(null)
    }


    private fun setupDialogWindow() {
        // 设置弹窗样式
        dialog?.window?.run {
            // 背景变暗
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // 创建背景Drawable并设置圆角
            val backgroundDrawable = GradientDrawable().apply {
                cornerRadius = 16f.dp  // 圆角16dp
                setColor(Color.WHITE) // 白色背景
            }

            // 设置窗口背景
            setBackgroundDrawable(backgroundDrawable)

            // 配置窗口属性
            attributes.run {
                // 设置窗口宽度为屏幕宽度的92%
                width = (resources.displayMetrics.widthPixels * 0.92).toInt()
                // 窗口高度自适应内容
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // 设置背景变暗程度 (0.0~1.0)
                dimAmount = 0.5f

                // 应用配置
                setAttributes(this)
            }
        }
    }

    fun updatePayTagText(product: Product?) {
        binding.buyVipDialogPriceTag.also { priceTag ->
            if (StringUtils.isEmpty(product?.title)) {
                priceTag.text = ""
                priceTag.visibility = View.GONE
            } else {
                priceTag.text = "${product?.title}"
                priceTag.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 更新底部协议文案
     */
    fun updateBottomProtocolText(isAuto: Boolean = false) {
        // 自动续费类型选择
        binding.buyVipDialogAutoPayLl.visibility =
            if (agreementSelectType == 0 && isAuto) View.VISIBLE
            else View.INVISIBLE

        val builder = if (agreementSelectType == 0) {
            SpannableStringBuilder("支付即表示同意" + getString(R.string.buy_vip_protocol_text))
        } else {
            SpannableStringBuilder("我已阅读并同意" + getString(R.string.buy_vip_protocol_text))
        }
        val separateColor = ForegroundColorSpan(getResources().getColor(R.color.vip_protocol_link))

        val context = context ?: return
        if (isAuto) {
            builder.append("《自动续费协议》")
            val start = builder.length - 7
            val end = builder.length - 1
            val intent = Intent(context, DetailWebViewActivity::class.java)
            intent.putExtra("url", H5Urls.getRenewAgreementUrl())
            intent.putExtra("webpage_title_type", 0)
            appendStringSpan(builder, start, end, separateColor, intent)
            builder.append("")
        }
        builder.append("《会员购买协议》")
        val start = builder.length - 7
        val end = builder.length - 1
        if (agreementSelectType != 0 && isAuto) {
            builder.append("，开通连续订阅，并知晓可以随时取消")
        }

        val intent = Intent(context, DetailWebViewActivity::class.java)
        intent.putExtra("url", H5Urls.getMembershipAgreementUrl())
        intent.putExtra("webpage_title_type", 0)
        appendStringSpan(builder, start, end, separateColor, intent)

        binding.buyVipDialogProtocolButton.visibility = View.VISIBLE

        binding.buyVipDialogProtocolButton.text = builder
        binding.buyVipDialogProtocolButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    private fun appendStringSpan(
        builder: SpannableStringBuilder,
        start: Int,
        end: Int,
        separateColor: ForegroundColorSpan,
        intent: Intent?
    ) {
        // 设置 ClickableSpan 处理点击事件
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 跳转到 WebViewActivity
                intent?.let { startActivity(it) }
            }
        }
        builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(
            object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // 使用传入的颜色设置文本颜色
                    ds.color = separateColor.foregroundColor
                    super.updateDrawState(ds)
                }
            },
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun scrollSelectedToStart(position: Int) {
        val binding = _binding ?: return
        val recyclerView = binding.buyVipDialogListRv ?: return
        val layoutManager = recyclerView.layoutManager

        // 转换为 LinearLayoutManager
        if (layoutManager is LinearLayoutManager) {
            recyclerView.scrollToPosition(position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePayResultEvent(eventAbPost: EventABPost) {
        if (dialog != null && dialog!!.isShowing) {
            dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCloseDialogEvent(event: EventCloseBuyVipCenterDialog) {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class RenewalAgreementDialog(mContext: Context) : AlertDialog(mContext) {

        private var onConfirmCallback: (() -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val binding = DialogRenewalAgreementBinding.inflate(layoutInflater)
            setContentView(binding.root)
            window?.attributes?.width = 288.dp
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = 10.dp.toFloat()
            gradientDrawable.setColor(Color.WHITE)
            window?.setBackgroundDrawable(gradientDrawable)

            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvContent.text = confirmDialogContent()
            binding.tvContent.highlightColor = 0
            binding.closeImg.setOnClickListener {
                dismiss()
            }
            binding.btConfirm.setOnClickListener {
                dismiss()
                onConfirmCallback?.invoke()
            }
        }

        private fun confirmDialogContent(): SpannableStringBuilder {
            val builder = SpannableStringBuilder("我已阅读并同意")
            val separateColor = ForegroundColorSpan(Color.parseColor(""))

            builder.append("《自动续费协议》")
            val start = builder.length - 7
            val end = builder.length - 1
            val renewIntent = Intent(context, DetailWebViewActivity::class.java)
            renewIntent.putExtra("url", H5Urls.getRenewAgreementUrl())
            renewIntent.putExtra("webpage_title_type", 0)
            this@BuyVipCenterDialog.appendStringSpan(builder, start, end, separateColor, renewIntent)
            builder.append("")

            builder.append("《会员购买协议》")
            val memberStart = builder.length - 7
            val memberEnd = builder.length - 1
            val intent = Intent(context, DetailWebViewActivity::class.java)
            intent.putExtra("url", H5Urls.getMembershipAgreementUrl())
            intent.putExtra("webpage_title_type", 0)
            this@BuyVipCenterDialog.appendStringSpan(builder, memberStart, memberEnd, separateColor, intent)
            builder.append(",确认并开通该服务")

            return builder
        }

        fun setOnConfirm(listener: () -> Unit): RenewalAgreementDialog {
            onConfirmCallback = listener
            return this
        }

    }

    companion object

}
