/*
 * Shows the page that follows a successful VIP purchase. It reads the order, product and pay
 * method from the launching intent, marks the cached current member as VIP and saves it, posts an
 * event, requests a ticket and sends the pay_result tracking event. It then fills the header from
 * the member and config, and wires the close, customer service and dial actions. Benefit banners
 * come from VipViewModel after the paid product is selected. They are filtered, counted into the
 * subtitle and shown in a pager that scrolls to the banner of type 10.
 */
package com.daltavia.ui.pay

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.model.config.BannerVipBean
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.BaseActivity
import com.daltavia.ui.base.view.vip.VipNavigator
import com.daltavia.ui.base.view.vip.VipViewModel
import com.daltavia.ui.live.video.bean.EventABPost
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.pay.bean.Product
import com.daltavia.ui.pay.widget.FirstRechargeWeekTaskDialog
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.PermissionUtils
import com.daltavia.view.common.BannerPager2Adapter
import app.route.JumpUtils
import strategy.IntentStrategy
import images.ImageLoader
import zj.ActionLog
import zj.SensorsTracker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.daltavia.databinding.ActivityPayVipSuccessTipBinding

/**
 * 支付成功开通会员后的提示页面
 */
class PayVipSuccessTipActivity : BaseActivity() {

    private lateinit var binding: ActivityPayVipSuccessTipBinding

    private val vipViewModel: VipViewModel by viewModels()
    /**
     * Shared by observeViewModel, which submits the filtered list, and scrollToVipBanner, which
     * refreshes it before moving the pager.
     */
    val bannerPager2Adapter: BannerPager2Adapter = BannerPager2Adapter()

    //外部订单号
    private var out_trade_no: String? = null

    //支付的商品
    private var product: Product? = null

    //支付的方式
    private var payMethod: String? = null
    /**
     * A copy of the cached member with is_vip forced to true. It is null when no member is cached,
     * which leaves the name text empty.
     */
    private var currentMember: CurrentMember? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayVipSuccessTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run first, because initView reads currentMember and observeViewModel
        // passes product to the view model.
        initData()
        initView()
        initListener()
        observeViewModel()
    }

    override fun getDataWithRefresh() {

    }

    private fun initData() {
        out_trade_no = intent.getStringExtra("out_trade_no")
        product = intent.getSerializableExtra("product") as Product?
        payMethod = intent.getStringExtra("pay_method")
        // The paid-product hooks run only when the intent carried a product.
        product?.let {
            IntentStrategy.onProductPaid(it)
            FirstRechargeWeekTaskDialog.updateTaskStatus(2, null)
        }
        // The VIP flag is set on the cached member and saved at once, so later reads of the
        // current member see the new status.
        currentMember = ExtCurrentMember.mine(this)?.apply {
            is_vip = true
        }
        EventBusManager.post(EventABPost().apply { payForVip = "vip" })
        ExtCurrentMember.save(this, currentMember)
        VipNavigator.requestReceiveTicket(this)
        //开通vip成功埋点
        val sensorModel = SensorsModel.build()
            .payment_amount(product?.price)
            .pay_succeed_scene(ActionLog.getPaySucceedScene().scene)
            .hongniang_ID(ActionLog.getHongniangId())
            .pay_succeed(true)
            .title("支付结果页")
            .pay_object_type("vip")
            .pay_specific_commodity(product?.name)
            .pay_succeed_refer_scene(ActionLog.getReferScene())
            .operationTip(ActionLog.getOperationTip())
            .paySignMode(ActionLog.getSignMode())
            .payment_way(payMethod)
        SensorsTracker.trackEvent("pay_result", sensorModel)
    }

    private fun initView() {
        binding.buyVipDialogBanner.run {
            adapter = bannerPager2Adapter
        }
        ImageLoader.loadImage(binding.ivUserAvatar, currentMember?.avatar_url, isCircle = true)
        binding.tvUserName.text = currentMember?.nickname
        binding.tvSubTitle.text = "${VipNavigator.getGenderCode()}大权益 尽显尊贵"
        binding.ivTopTitle.text = "恭喜你成为了尊贵的" + AppContextHolder.getAppName() + "VIP"
        binding.tvCustomServicePhone.text = "客服电话：${getCustomerServicePhone()}"
    }

    /**
     * 获取当前客服电话
     */
    private fun getCustomerServicePhone(): String {
        // Vest builds use the built-in phone number. Other builds use operator_phone from the
        // server config, or an empty string when the config or the field is missing; the dial
        // listener replaces an empty string with a default.
        return if (VestAppUtils.isVestBuild())
            VestAppUtils.getCustomServicePhone()
        else
            ConfigHolder.getConfiguration()?.operator_phone ?: ""

    }

    private fun initListener() {
        binding.ivClosePage.setOnClickListener {
            finish()
        }
        binding.ivContactCustomService.setOnClickListener {
            // Finishes this page once the customer service jump reports back through the callback.
            JumpUtils.goGHBCustomerService(this, ExtCurrentMember.mine(this).isMatchmaker) {
                finish()
            }
        }
        binding.tvCustomServicePhone.setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL).apply {
                getCustomerServicePhone().let {
                    data = Uri.parse("tel:${it.ifEmpty { PermissionUtils.getDefaultServicePhone() }}")
                }
            })
        }
    }

    /**
     * 监听权益轮播列表
     */
    private fun observeViewModel() {
        vipViewModel.selectProduct(product)
        lifecycleScope.launch {
            // Collection restarts each time the page returns to STARTED, and collectLatest drops
            // work on an older list when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vipViewModel.bannerList.collectLatest {
                    if (it == null) return@collectLatest
                    // Tags every incoming bean with this page's source, including beans filtered
                    // out below; the copy holds the same bean objects.
                    it.forEach { bannerVipBean ->
                        bannerVipBean.mFromSource = "pay_vip_success"
                    }
                    val copyBannerList = it.toMutableList()
                    // Only the first banner holding a chatTicket is checked, and it is dropped
                    // unless is_vip() returns 1. For example, banners [chat ticket with
                    // is_vip()=0, video card with isVip=1, other] leave 2 items, and the subtitle
                    // becomes 2大权益 尽显尊贵.
                    val chatTicketBean = copyBannerList.firstOrNull { it.chatTicket != null }
                    if (chatTicketBean != null && chatTicketBean.chatTicket?.let { ticket -> ticket.is_vip() != 1 } == true) {
                        //过滤掉免费聊券
                        copyBannerList.remove(chatTicketBean)
                    }
                    val videoCardBean = copyBannerList.firstOrNull { it.videoCard != null }
                    if (videoCardBean != null && videoCardBean.videoCard?.let { card -> card.isVip != 1 } == true) {
                        //过滤掉免费视频
                        copyBannerList.remove(videoCardBean)
                    }
                    // An empty list keeps the placeholder subtitle set in initView.
                    if (copyBannerList.size > 0) {
                        binding.tvSubTitle.text = "${copyBannerList.size}大权益 尽显尊贵"
                    }
                    //更新轮播列表，并滚动到vip对应的banner位置
                    bannerPager2Adapter.submitList(copyBannerList) {
                        // Scrolling runs in the submit callback, so the position is chosen from
                        // the list just submitted.
                        scrollToVipBanner(copyBannerList)
                    }
                }
            }
        }
    }

    private fun scrollToVipBanner(list: List<BannerVipBean>) {
        bannerPager2Adapter.notifyDataSetChanged()
        // Picks the first banner whose type is 10, or position 0 when none matches; types [3, 10,
        // 10] give position 1.
        val position = list.indexOfFirst { it.type == 10 }.let {
            if (it < 0) 0 else it
        }
        binding.buyVipDialogBanner.setCurrentItem(position)
    }
}
