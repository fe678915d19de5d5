/*
 * Drives a VIP purchase screen by loading products, a visitor list and chat-ticket data from
 * VipApiClient, and keeping the product list, banner list and chosen pay method as state flows.
 * loadProducts leads to handleProducts, which picks a checked product and then calls
 * selectProductItem; that picks a pay model and passes it to updatePayMethod, which may fetch an
 * Alipay tip. A coroutine rebuilds the banners whenever the checked product, the visitor list or
 * the ticket data changes. Following the inline comments, pay model 1 is auto-renew, 2 is Alipay
 * and 3 is WeChat. setSelectNonAutoProduct only affects the initial pick if it is called before
 * products arrive.
 */
package com.daltavia.ui.base.view.vip

import repository.AliPayRepository
import repository.PayRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.config.BannerVipBean
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.ChatTicketCard
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LikedMeMember
import com.daltavia.ui.pay.bean.AliPayActivityBean
import com.daltavia.ui.pay.bean.Product
import com.daltavia.ui.pay.bean.ProductsResponse
import com.daltavia.utils.PreferenceUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import util.StringUtils
import app.share2.ThirdPartyAppSupport

class VipViewModel() : ViewModel() {
    // 支付宝支付金额的修改提示文案
    private val aliOperationTips = mutableMapOf<String, String?>()
    // 手动指定选中非连续包月等产品。
    private var selectNonAutoProduct = false

    /**
     * Both values are read once when the model is built, so later changes to the stored member or
     * configuration are not seen here.
     */
    val currentMember : CurrentMember = ExtCurrentMember.mine(AppContextHolder.getContext())
    val v3Configuration : V3Configuration? = PreferenceUtils.getV3Configuration(AppContextHolder.getContext())

    private val _productListState: MutableStateFlow<List<Product>?> = MutableStateFlow(null)
    val productList: StateFlow<List<Product>?> = _productListState.asStateFlow()

    private val _bannerListState: MutableStateFlow<List<BannerVipBean>?> = MutableStateFlow(null)
    val bannerList: StateFlow<List<BannerVipBean>?> = _bannerListState.asStateFlow()

    private val repository: VipProductDataSource = VipApiClient()
    private val payInfoRepository: PayRepository = AliPayRepository()
    /**
     * Order in which banners are emitted: ticket and card banners (10, 11) first, then 0 to 9.
     * Types for which getBanner returns null are dropped.
     */
    private val bannerOrder = arrayListOf(10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9)
    private val likedMeState = MutableStateFlow<List<LikedMeMember>?>(null)
    private val chatTicketState = MutableStateFlow<ChatTicketCard?>(null)

    private val _payMethodState = MutableStateFlow<PayMethodState?>(null)
    val payMethod: StateFlow<PayMethodState?> = _payMethodState.asStateFlow()

    /**
     * No product is known yet, so the default carries no tip: Alipay (2) when isNonVipEligible,
     * otherwise WeChat (3).
     */
    init {
        // 初始化默认支付方式
        updatePayMethod(
            product = null,
            payModel = if (isNonVipEligible()) 2 else 3
        )

        viewModelScope.launch {
            // All three sources are StateFlows with an initial null, so combine emits at once and
            // then on any change. Mapping out the checked product and deduplicating it means a new
            // product list with the same selection does not rebuild the banners.
            combine(
                _productListState
                    .map { list ->
                        list?.firstOrNull { it.checkItem }
                    }
                    .distinctUntilChanged(),
                likedMeState,
                chatTicketState
            ) { product, members, chatTickets ->
                bannerOrder.map { getBanner(it, product, members, chatTickets) }.filterNotNull()
            }.collect { banners ->
                _bannerListState.value = banners
            }
        }

        // These requests start after the collector is launched. Their results land in state flows,
        // so nothing is lost whichever finishes first.
        observeLikedMe()
        observeChatTicket()
    }

    private fun observeChatTicket() {
        repository.fetchVipChatTicket { ticket -> updateChatTicket(ticket) }
    }

    fun loadProducts(requestParams: Map<String, String>) {
        repository.fetchProducts(requestParams) { products -> handleProducts(products) }
    }

    private fun observeLikedMe() {
        repository.fetchVisitorRecord { members -> updateVisitorList(members) }
    }

    fun selectProduct(product: Product?) {
        // Replaces the whole list with one checked copy. A null product sets the list to null,
        // which also clears the product used by the ticket and card banners.
        _productListState.value = product?.copy(checkItem = true)?.let { listOf(it) }
    }

    fun setSelectNonAutoProduct(flag: Boolean) {
        selectNonAutoProduct = flag
    }

    /**
     * Models 1 and 2 both take the Alipay branch. For a new id it first emits with no tip, then
     * fetches. When the fetch returns, handlePayInfo caches the tip and re-emits if the product is
     * still checked. Example: choosing "p1" twice fetches once, and the second choice reads the
     * cache.
     */
    private fun updatePayMethod(product: Product?, payModel: Int) {
        if (payModel == 3) {   // 选中微信支付
            _payMethodState.value = PayMethodState(3, null)
            return
        } else {             // 选中支付宝支付
            val productId = product?.id ?: ""
            // A missing or empty id never triggers a fetch.
            if (StringUtils.isEmpty(productId)) {
                _payMethodState.value = PayMethodState(payModel, null)
                return
            }
            if (aliOperationTips.contains(productId)) {
                val aliOperationTip = aliOperationTips[productId]
                _payMethodState.value = PayMethodState(payModel, aliOperationTip)
                return
            }
            _payMethodState.value = PayMethodState(payModel, null)
            payInfoRepository.loadAliPayInfo(productId) { payInfo, _ ->
                handlePayInfo(productId, payModel, payInfo)
            }
        }
    }

    /**
     * Makes new copies with checkItem set by id match, so a null product unchecks every item.
     * Examples: an auto product gives 1, a regular product with Alipay available gives 2, and
     * otherwise 3.
     */
    fun selectProductItem(product: Product?) {
        // 改变产品金额的选中效果
        _productListState.value = _productListState.value?.map { it.copy(checkItem = it.id == product?.id) }

        // 更新选中的支付方式和指导
        var payModel = if (product == null || product.isAutoProduct) {
            1     // 连续包月等选中自动续费支付方式
        } else if (ThirdPartyAppSupport.isSupportAlipay(AppContextHolder.getContext())) {
            2    // 支持支付宝支付，默认选中支付宝。
        } else {
            3    // 都不支持，默认选中微信支付
        }
        // Overrides the choice above, so with the flag set a regular product always pays by WeChat
        // even when Alipay is available.
        if (selectNonAutoProduct && product != null && !product.isAutoProduct) {  // 需要无折扣产品时，选中非连续包月等产品，强制选中微信支付
            payModel = 3
        }
        updatePayMethod(product, payModel)
    }

    fun onPayModelSelected(payModel: Int) {
        val selectedProduct = _productListState.value?.firstOrNull { it.checkItem }
        // An auto product stays on model 1 whatever is requested. For other products, every value
        // except 3, including 1, becomes 2.
        if (selectedProduct?.isAutoProduct == true) {
            updatePayMethod(selectedProduct, 1)  // 连续包月选中微信支付，则强制选中自动续费支付
        } else if (payModel == 3) {
            updatePayMethod(selectedProduct, 3)
        } else {
            updatePayMethod(selectedProduct, 2)
        }
    }

    private fun handlePayInfo(
        productId: String,
        payModel: Int,
        aliActivity: AliPayActivityBean?,
    ) {
        var alipayOperationTip: String? = null
        // An empty tip is cached as null, so it is still marked fetched.
        if (!StringUtils.isEmpty(aliActivity?.operationTip)) {
            alipayOperationTip = aliActivity?.operationTip
        }
        aliOperationTips[productId] = alipayOperationTip

        // Only the product still checked updates the visible state. A late reply for a product the
        // user has left is cached but not shown.
        val checkedProduct = _productListState.value?.firstOrNull { it.checkItem }?.id ?: ""
        if (checkedProduct == productId) {  // 之前选择的产品
            _payMethodState.value = PayMethodState(payModel, alipayOperationTip)
        }
    }

    private fun handleProducts(productsResponse: ProductsResponse?) {
        val products = mutableListOf<Product>()
        // Auto products are offered only to eligible users. They are flagged isAutoProduct and
        // listed before the regular products.
        if (isNonVipEligible()
            && productsResponse != null
        ) {
            productsResponse.auto_products?.let { products.addAll(it.toList().map { item -> item.copy(isAutoProduct = true) }) }
        }
        productsResponse?.products?.let { products.addAll(it.toList()) }
        val items = products.toList()
        // The default pick is the second item when there are at least two. Example: [autoA, p1,
        // p2] checks p1. With one item, that item is checked.
        if (items.size > 1) {
            items[1].checkItem = true
        } else if (items.size > 0) {
            items[0].checkItem = true
        }
        // 如果要选中非连续包月等产品，则替换产品的选中状态
        if (selectNonAutoProduct) {
            // Picks the first regular product. If there is none, the default pick stays.
            val item = items.find { !it.isAutoProduct }
            if (item != null) {
                items.forEach { it.checkItem = false }
                item.checkItem = true
            }
        }

        // Finds the smallest nonzero discount_rate. Unparseable values count as 0 and are left
        // out. Example: "0.8", "0.6", "abc" selects the "0.6" item. The tag is set only when
        // badge_full also contains the given text, and other items' tags are not reset.
        val product = items.filter { (it.discount_rate?.toFloatOrNull() ?: 0f) != 0f }
            .minByOrNull { it.discount_rate?.toFloatOrNull() ?: 0f }
        product?.showMinDiscountTag =
            ((product?.discount_rate?.toFloatOrNull() ?: 0f) != 0f && product?.badge_full?.contains("限时") == true)
        // The list is published first because selectProductItem maps over the current state to
        // make checked copies and set the pay method.
        _productListState.value = items
        // 更新选中效果
        selectProductItem(items.firstOrNull { it.checkItem })
    }

    private fun updateVisitorList(members: List<LikedMeMember>?) {
        likedMeState.value = members
    }

    private fun updateChatTicket(ticket: ChatTicketCard?) {
        chatTicketState.value = ticket
    }

    /**
     * Returns a filled bean for a type that has content and null otherwise. Types with no matching
     * case also fall through to null.
     */
    private fun getBanner(
        type: Int,
        currentProduct: Product?,
        visitorList: List<LikedMeMember>?,
        chatTicketList: ChatTicketCard?
    ): BannerVipBean? {
        BannerVipBean().apply {
            setType(type)
            when (type) {
                0 -> {
                    visitorList?.let {
                        if (it.isNotEmpty()) {
                            title = "谁看过我"
                            image_url = if (isMaleUser()) VipBannerImages.visitorMaleUrl() else VipBannerImages.visitorFemaleUrl()
                            list = it
                            // The count appears in the text only when the first member's
                            // recent_count is above 10.
                            content = if (it.isNotEmpty() && it[0].recent_count > 10) {
                                "有<font color=#F7B500>${it[0].recent_count}</font>来访问过你！快来解锁认识ta"
                            } else {
                                "让你不错过任何一个有缘人"
                            }
                            return this@apply
                        }
                    }
                }
                1 -> {
                    // This banner is produced only for male members.
                    if (currentMember.isMale()) {
                        title = "喜欢我的人"
                        image_url = if (isMaleUser()) VipBannerImages.likedMeMaleUrl() else VipBannerImages.likedMeFemaleUrl()
                        return this@apply
                    }
                }
                2 -> {
                    title = "超级曝光"
                    image_url = if (isMaleUser()) VipBannerImages.superExposureMaleUrl() else VipBannerImages.superExposureFemaleUrl()
                    val config = v3Configuration?.svip_config
                    // Falls back to 2 when the configuration or its field is missing.
                    val friendNum = config?.vip_friend_request_every_day ?: 2
                    content = "让合适的人优先看到你，每周免费${friendNum}次"
                    return this@apply
                }
                3 -> {
                    title = "尊贵标识"
                    image_url = VipBannerImages.nobleBadgeUrl()
                    content = "帅气！点亮VIP哦"
                    return this@apply
                }
                4 -> {
                    title = "专属礼物"
                    image_url = VipBannerImages.exclusiveGiftUrl()
                    content = "可以向心爱的人发送专属礼物，效果更加酷炫"
                    return this@apply
                }
                5 -> {
                    title = "语音房间弹幕"
                    image_url = VipBannerImages.roomBarrageUrl()
                    content = "嘉宾好靓~ 我要弹一个~"
                    return this@apply
                }
                6 -> {
                    title = "消息是否已读"
                    image_url = if (currentMember.isMale()) VipBannerImages.readReceiptMaleUrl() else VipBannerImages.readReceiptFemaleUrl()
                    content = "想知道你的消息是没看到还是已读不回吗？"
                    return this@apply
                }
                7 -> {
                    title = "聊天气泡"
                    image_url = VipBannerImages.chatBubbleUrl()
                    content = "超个性，有颜更有趣~"
                    return this@apply
                }
                8 -> {
                    title = "背景资料装扮"
                    image_url = VipBannerImages.profileBackgroundUrl()
                    content = "独特资料背景，让人记住你是一个用心的人！"
                    return this@apply
                }
                9 -> {
                    title = "关注我的人"
                    image_url = if (isMaleUser()) VipBannerImages.followersMaleUrl() else VipBannerImages.followersFemaleUrl()
                    return this@apply
                }
                10-> {
                    // Needs a ticket whose id equals the checked product's id. With no product or
                    // no match, the banner is dropped.
                    val ticket = chatTicketList?.tickets?.firstOrNull { it.id == currentProduct?.id } ?: return null
                    chatTicket = ticket
                    return this@apply
                }
                11-> {
                    val card = chatTicketList?.cards?.firstOrNull { it.id == currentProduct?.id } ?: return null
                    videoCard = card
                    return this@apply
                }
            }
        }
        return null
    }

    fun isMaleUser() : Boolean {
        return currentMember.isMale()
    }

    /**
     * Used both for the initial pay model and to decide whether auto products are included in the
     * list.
     */
    fun isNonVipEligible() : Boolean {
        return !currentMember.is_vip && ThirdPartyAppSupport.isSupportAlipay(AppContextHolder.getContext())
    }

    /**
     * Emitted as a whole, so observers get the model and its tip together. The tip is null for
     * WeChat and while a fetch is pending.
     */
    data class PayMethodState (
        val payModel: Int,
        val aliOperationTip: String?
    )

    companion object
}
