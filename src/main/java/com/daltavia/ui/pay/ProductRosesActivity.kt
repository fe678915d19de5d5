/*
 * Runs the rose purchase page. onCreate binds the layout, loads V3Configuration and wires the
 * navigation bar, the banner and an empty list. Every onResume then calls apiGetProducts. A
 * successful response stores the pay buttons and pay methods in fields. setData then picks a
 * banner from an ordered priority chain, and setupRosesProductsAdapter swaps in an adapter, grid
 * and privilege area chosen by VestAppUtils.payUiStyle. Tapping a product in either adapter ends
 * in onProductSelected, which forwards the product and those stored fields to PayMethodsActivity.
 */
package com.daltavia.ui.pay

import account.UserManager
import app.pay.adapter.ProductRosesAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.ui.base.BaseActivity
import com.daltavia.ui.packets.RoseConsumeActivity
import com.daltavia.ui.pay.bean.BuyRoseConfig
import com.daltavia.ui.pay.bean.FavourableCommentUrl
import com.daltavia.ui.pay.bean.Product
import com.daltavia.ui.pay.bean.ProductConfig
import com.daltavia.ui.pay.bean.ProductsResponse
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import util.ContextUtils
import density.DensityUtils
import app.route.JumpUtils
import lifecycle.LifecycleService
import listener.ProductSelectListener
import me.daltavia.R
import me.daltavia.databinding.DaltaviaActivityProductRosesBinding
import me.daltavia.databinding.DaltaviaItemProductRosesBinding
import productlist.ProductAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router
import service.ServiceLocator
import zj.SensorsTracker

/**
 * Implements View.OnClickListener for the back arrow and the favourable comment views, matched by
 * view id in onClick. Implements ProductSelectListener so both product adapters can report
 * selections to onProductSelected.
 */
class ProductRosesActivity : BaseActivity(), View.OnClickListener, ProductSelectListener {

    private val TAG = ProductRosesActivity::class.java.simpleName
    /**
     * Set to this in onCreate. The network callbacks check it with ContextUtils.isContextValid
     * before touching views.
     */
    private var context: Context? = null
    /**
     * Null until setContentView in onCreate. Every later method dereferences it with !!, so none
     * of them may run before onCreate.
     */
    private var self: DaltaviaActivityProductRosesBinding? = null
    /**
     * Read with !! by startDetailWebViewActivity, so it must hold a value before the favourable
     * comment views are clicked.
     */
    private var url: FavourableCommentUrl? = null
    /**
     * ali_btn, wechat_btn and default_pay_method are copied from each successful products response
     * and passed unchanged as extras to PayMethodsActivity.
     */
    private var ali_btn: String? = null
    private var wechat_btn: String? = null
    private var default_pay_method: String? = null
    /**
     * Assigned from the response after setData has rendered the list. It is forwarded as the
     * pay_methods extra when a product is chosen.
     */
    private var pay_methods: Array<String>? = null
    /**
     * Set only through setActionFrom. It picks the chat_v2 product category and the chat scene URL
     * for the first-pay banner.
     */
    private var actionFrom: String? = null
    /**
     * Loaded once in onCreate and may be null, so every read goes through safe calls.
     */
    private var v3Configuration: V3Configuration? = null
    /**
     * Re-read from ConfigHolder on every setData, so each response uses the current first-pay
     * config.
     */
    private var firstPayConfig: ProductConfig? = null
    /**
     * Reset to false at the start of every setData and set true only when a first-pay banner image
     * is shown. The first two branches of oldBannerClick require it to be true.
     */
    private var isFirstBuyBanner = false
    /**
     * Taken from the first response banner only when that branch of setData wins. Otherwise it
     * keeps its earlier value, and it serves as the last route in oldBannerClick.
     */
    private var routeUrl: String? = null

    /**
     * 商品列表的展示配置：列数、外边距（dp）以及是否展示马甲包特权区。
     *
     * @property spanCount GridLayoutManager 的列数。
     * @property useVestPrivilege true 走 showVestRosePrivilege，false 走 showRosePrivilege。
     */
    data class RosesAdapterUiConfig(
        val spanCount: Int,
        val marginLeftDp: Float,
        val marginTopDp: Float,
        val marginRightDp: Float,
        val marginBottomDp: Float,
        val useVestPrivilege: Boolean
    )

    /**
     * The order matters: the binding must exist before initView dereferences self!!, and
     * v3Configuration must be loaded before initView decides the navigation label. Products are
     * not requested here; onResume does that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = DataBindingUtil.setContentView(this, R.layout.daltavia_activity_product_roses)
        context = this
        v3Configuration = PreferenceUtils.getV3Configuration(this)

        initView()
        initData()
        initListener()
        Router.init(this)
    }

    private fun initView() {
        // 不同马甲包使用不同的页面背景
        VestAppUtils.run {
            // Apps matching none of these branches keep the background defined in the layout.
            when {
                isYouyuApp() -> {
                    self?.rootLayout?.setBackgroundResource(R.drawable.bg_product_roses_youyu)
                }

                isYuanhuaApp() -> {
                    self?.rootLayout?.setBackgroundColor(Color.parseColor("#FFF3F3"))
                }

                isShujianApp() -> {
                    self?.rootLayout?.setBackgroundColor(Color.parseColor("#F7F5FF"))
                }
            }
        }

        // A missing config or field becomes an empty string, which makes isHasH5Url false and
        // routes clicks to the local RoseConsumeActivity.
        val roseConsumeDetailUrl = v3Configuration?.rose_consume_detail_new ?: ""
        val isHasH5Url = !TextUtils.isEmpty(roseConsumeDetailUrl)
        self!!.daltaviaRosesNavi.miNaviLeftImg.visibility = View.VISIBLE
        self!!.banner.visibility = View.VISIBLE
        self!!.layoutTop.visibility = View.GONE
        self!!.daltaviaRosesNavi.miNaviRight.visibility = View.VISIBLE
        // The label and the click handler below both use the same isHasH5Url. The label always
        // matches where the click goes.
        self!!.daltaviaRosesNavi.miNaviRight.text = if (isHasH5Url) "交易记录" else "消费记录"
        self!!.daltaviaRosesNavi.miNaviRight.setOnClickListener { v: View? ->
            SensorsTracker.trackClick("我的_玫瑰购买", "消费记录")
            if (isHasH5Url) {
                JumpUtils.openDetailWebViewWithGift(context, roseConsumeDetailUrl)
            } else {
                startActivity(Intent(this, RoseConsumeActivity::class.java))
            }
        }
        // Whatever image setData later puts in the banner, a click always starts
        // PayModule.startBuyRose with path my_rose_banner and first pay turned off.
        self!!.banner.setOnClickListener {
            PayModule.startBuyRose(
                context,
                BuyRoseConfig.Builder()
                    .setActionFrom("")
                    .setIsFirstPay(false)
                    .setPath("my_rose_banner")
                    .setShowFirstPayOnly(false)
                    .build()
            )
        }

        // 初始化Roses商品列表
        self!!.daltaviaRosesProductsRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The RecyclerView starts with an empty placeholder adapter and a linear layout until the
        // response arrives. setupRosesProductsAdapter then replaces both.
        val adapter = ProductRosesAdapter(emptyList())
        adapter.setItemClickListener(object : ProductRosesAdapter.OnProductClickListener {
            override fun onProductClick(product: Product) {
                onProductSelected(product)
            }
        })
        self!!.daltaviaRosesProductsRv.adapter = adapter

        // Adds the empty-data view into contentLayout. showEmptyDataView later switches it on or
        // off depending on the response.
        addEmptyDataView(self!!.contentLayout, 0)
    }

    /**
     * Only the title is set here. The product data comes from apiGetProducts in onResume.
     */
    private fun initData() {
        self!!.daltaviaRosesNavi.miNaviTitle.text = "玫瑰购买"
    }

    private fun initListener() {
        self!!.daltaviaRosesNavi.miNaviLeftImg.setOnClickListener(this)
    }

    /**
     * The back arrow ids come from initListener. item_products_layout and daltavia_roses_buy_btn
     * belong to the views built in addFavourableCommentView.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.mi_navi_left_img) { // 返回键关闭页面
            SensorsTracker.trackBack()
            finish()
        } else if (id == R.id.item_products_layout || id == R.id.daltavia_roses_buy_btn) {
            // 好评得玫瑰
            startDetailWebViewActivity()
        }
    }

    /**
     * The loading view shown here is hidden on every path of both callbacks, except when the
     * context is no longer valid.
     */
    private fun apiGetProducts() {
        self!!.roseLoading.show()
        val maps = HashMap<String, String>()
        // 按首充分组、来源页和支付限制选择商品分类
        if (v3Configuration?.first_pay_button_banner?.isGroup(
                v3Configuration?.first_pay_button_banner?.group,
                context
            ) == true && !UserManager.isPayRestricted
        ) {
            // The first matching branch wins, and every branch except the last requires the user
            // not to be pay restricted. A restricted user therefore always gets "mine". For
            // example, a user who is not restricted and not in the group, with actionFrom
            // "conversation_detail", gets "chat_v2".
            maps["category"] = "mine_ali"
        } else if ((actionFrom?.contains("conversation_call_gift") == true || actionFrom?.contains("conversation_detail") == true) &&
            !UserManager.isPayRestricted
        ) {
            maps["category"] = "chat_v2"
        } else if (!UserManager.isPayRestricted) {
            maps["category"] = "mine_v2"
        } else {
            maps["category"] = "mine"
        }
        maps["sku_type"] = "3"
        // enqueue runs asynchronously, so the list keeps its old content until onResponse or
        // onFailure fires.
        ApiResultHandler.getAppealService().getProductList(maps)
            .enqueue(object : Callback<ProductsResponse> {
                override fun onResponse(
                    call: Call<ProductsResponse>,
                    response: Response<ProductsResponse>
                ) {
                    // The callback can arrive after the page has finished. Returning early keeps
                    // the self!! view access below off a dead page.
                    if (!ContextUtils.isContextValid(context)) return
                    self!!.roseLoading.hide()
                    if (response.isSuccessful) {
                        LogUtils2.info(
                            TAG,
                            "apiGetProducts :: onResponse successful" + response.body()?.toJson()
                        )
                        val productsResponse = response.body()
                        if (productsResponse == null) {
                            setData(null)
                            return
                        }
                        ali_btn = productsResponse!!.ali_btn
                        wechat_btn = productsResponse.wechat_btn
                        // The stored pay fields are only used later, when the user taps a product.
                        // Setting pay_methods after setData therefore does not affect the
                        // rendering.
                        setDefault_pay_method(productsResponse.default_pay_method)
                        setData(productsResponse)
                        pay_methods = productsResponse.pay_methods
                    } else {
                        LogUtils2.info(TAG, "apiGetProducts :: " + response.code())
                        // A non-2xx response shows the empty state with the HTTP message and
                        // leaves the previous pay fields untouched.
                        showEmptyDataView(true, response.message())
                    }
                }

                override fun onFailure(call: Call<ProductsResponse>, t: Throwable) {
                    if (!ContextUtils.isContextValid(context)) return
                    LogUtils2.info(TAG, "apiGetProducts :: " + t.message)
                    self!!.roseLoading.hide()
                    // Network or parsing failures show the empty state with no message.
                    showEmptyDataView(true, null)
                }
            })
    }

    /**
     * Re-runs the same request that onResume makes.
     */
    override fun getDataWithRefresh() {
        apiGetProducts()
    }

    /**
     * 根据首充配置、接口下发的 banner 或本地兜底图设置顶部 banner，再渲染商品列表。
     */
    private fun setData(productsResponse: ProductsResponse?) {
        // A null body shows the empty state and leaves the banner and list exactly as they were.
        if (productsResponse == null) {
            showEmptyDataView(true, null)
            return
        }
        // Without this reset, a true value from an earlier response could keep a stale first-pay
        // click path alive.
        isFirstBuyBanner = false
        firstPayConfig = ConfigHolder.getProductConfig()

        // 初始化 banner 展示
        if (VestAppUtils.isInReview()) {
            // Review mode always shows the local default banner and skips every remote image
            // source below.
            self!!.banner.setImageResource(R.drawable.bg_rose_banner_default)
            applyShuJianLocalBannerSize()
        } else if (v3Configuration?.first_pay_button_banner?.isGroup(
                v3Configuration?.first_pay_button_banner?.group,
                context
            ) == true && !TextUtils.isEmpty(v3Configuration?.first_pay_button_banner?.pay_banner) && !UserManager.isPayRestricted
        ) {
            // Branches are tried in order and the first match wins. For example, a user who is not
            // restricted and not in the group, whose first_pay_v2 has both pay_banner and
            // banner_url, gets first_pay_v2.pay_banner with isFirstBuyBanner true.
            ImageLoader.getInstance().load(context, self!!.banner, v3Configuration?.first_pay_button_banner?.pay_banner)
            SensorsTracker.trackExposure("玫瑰购买页_1分钱特惠大礼包")
            isFirstBuyBanner = true
        } else if (firstPayConfig?.first_pay_v2 != null && !TextUtils.isEmpty(firstPayConfig?.first_pay_v2?.pay_banner) &&
            !TextUtils.isEmpty(firstPayConfig?.first_pay_v2?.banner_url) && !UserManager.isPayRestricted
        ) {
            isFirstBuyBanner = true
            ImageLoader.getInstance().load(context, self!!.banner, firstPayConfig?.first_pay_v2?.pay_banner)
        } else if (!UserManager.isPayRestricted && firstPayConfig != null && !TextUtils.isEmpty(firstPayConfig?.mine_rose_pay_banner)) {
            isFirstBuyBanner = true
            ImageLoader.getInstance().load(context, self!!.banner, firstPayConfig?.mine_rose_pay_banner)
        } else if (productsResponse.banners != null && productsResponse.banners.isNotEmpty()
            && !TextUtils.isEmpty(productsResponse.banners[0].image_url)
        ) {
            // routeUrl is set before the image loads, so a click-through target exists even while
            // the bitmap is still loading.
            routeUrl = productsResponse.banners[0].url
            // The bitmap loads asynchronously. Its height comes from integer math: bannerWidth *
            // bitmapHeight / bitmapWidth. For example, a 1080 px wide banner with a 750x300 bitmap
            // becomes 1080*300/750 = 432 px tall. A null bitmap leaves the banner unchanged.
            ImageLoader.getInstance().loadBitmap(context, productsResponse.banners[0].image_url) { bitmap: Bitmap? ->
                if (bitmap != null) {
                    // 按图片宽高比调整 banner 高度
                    val height = self!!.banner.width * bitmap.height / bitmap.width
                    val layoutParams = self!!.banner.layoutParams
                    layoutParams.height = height
                    self!!.banner.layoutParams = layoutParams
                    self!!.banner.setImageBitmap(bitmap)
                }
            }
        } else if (v3Configuration?.pay_banner_url != null && !TextUtils.isEmpty(v3Configuration?.pay_banner_url?.imag_url_screen)
        ) {
            // Used only when no first-pay banner or response banner applies.
            ImageLoader.getInstance().load(context, self!!.banner, v3Configuration?.pay_banner_url?.imag_url_screen)
        } else {
            // This is the final fallback. It shares the ShuJian sizing with the review branch.
            self!!.banner.setImageResource(R.drawable.bg_rose_banner_default)
            applyShuJianLocalBannerSize()
        }
        // A response with a banner but no products still shows the empty state. Otherwise the
        // adapter is built before the empty view is hidden.
        if (productsResponse.products == null) {
            showEmptyDataView(true, null)
        } else {
            setupRosesProductsAdapter(productsResponse)
            showEmptyDataView(false, null)
        }
    }

    /**
     * 旧版 banner 点击跳转：首充按钮活动页、首充 banner 页、支付 banner 页，最后按 routeUrl 路由。
     */
    private fun oldBannerClick() {
        val firstPayButtonBanner = v3Configuration?.first_pay_button_banner
        // isFirstBuyBanner ties this click to what setData actually displayed. Matching config
        // alone does not open the activity page.
        if (firstPayButtonBanner != null &&
            firstPayButtonBanner.isGroup(v3Configuration?.first_pay_button_banner?.group, context) &&
            !TextUtils.isEmpty(v3Configuration?.first_pay_button_banner?.h5_url) && isFirstBuyBanner
        ) {
            val intent = Intent(context, TransparentWebViewActivity::class.java)
            intent.putExtra("url", v3Configuration!!.first_pay_button_banner!!.h5_url)
            context!!.startActivity(intent)
            SensorsTracker.trackClick(SensorsTracker.getCurrentPage(), "玫瑰购买页_1分钱特惠大礼包")
            return
        }
        if (!TextUtils.isEmpty(firstPayConfig?.first_pay_v2?.pay_banner) &&
            !TextUtils.isEmpty(firstPayConfig?.first_pay_v2?.banner_url) && isFirstBuyBanner
        ) {
            // Chat sources append "?scene=chat" directly to banner_url. For example, "…/page"
            // becomes "…/page?scene=chat".
            if (actionFrom != null &&
                (actionFrom!!.contains("conversation_call_gift") || actionFrom!!.contains("conversation_detail"))
            ) {
                startActivity(
                    Intent(this, TransparentWebViewActivity::class.java)
                        .putExtra("url", firstPayConfig!!.first_pay_v2!!.banner_url + "?scene=chat")
                )
                return
            }
            startActivity(
                Intent(this, TransparentWebViewActivity::class.java)
                    .putExtra("url", firstPayConfig!!.first_pay_v2!!.banner_url)
            )
            return
        }
        if (!TextUtils.isEmpty(v3Configuration?.pay_banner_url?.imag_url_screen) &&
            !TextUtils.isEmpty(v3Configuration?.pay_banner_url?.h5_url_screen)
        ) {
            val intent = Intent(context, TransparentWebViewActivity::class.java)
            intent.putExtra("url", v3Configuration!!.pay_banner_url!!.imag_url_screen)
            context!!.startActivity(intent)
            return
        }
        // This is the last fallback. A null or empty routeUrl makes the click do nothing.
        if (!TextUtils.isEmpty(routeUrl)) {
            val uri = Uri.parse(routeUrl)
            Router.route(uri)
        }
    }

    /**
     * 仅 isShujianApp 时生效：本地兜底 banner 固定 92dp 高、卡片圆角 20dp，左右各留 16dp 边距。
     */
    private fun applyShuJianLocalBannerSize() {
        if (!VestAppUtils.isShujianApp()) return
        // 92 dp and the other sizes here are converted with DensityUtils.dp2px.
        val targetHeight = DensityUtils.dp2px(92)
        self?.bannerCard?.let { card ->
            card.radius = DensityUtils.dp2px(20).toFloat()
            // The params are reassigned so the new height takes effect. Margins are set only when
            // the params support them.
            card.layoutParams = card.layoutParams?.apply {
                height = targetHeight
                if (this is ViewGroup.MarginLayoutParams) {
                    marginStart = DensityUtils.dp2px(16)
                    marginEnd = DensityUtils.dp2px(16)
                }
            }
        }
        // The image view gets the same height as its card, so the card does not clip it or leave a
        // gap.
        self?.banner?.layoutParams = self?.banner?.layoutParams?.apply {
            height = targetHeight
        }
    }

    /**
     * 按 payUiStyle 选择商品适配器与列表展示配置，并展示对应的特权区。
     */
    private fun setupRosesProductsAdapter(productsResponse: ProductsResponse) {
        // Safe to spread here because setData only calls this after checking that products is not
        // null.
        val products = listOf(*productsResponse.products)
        // Style 2 uses ProductAdapter with 1, 3 or 2 columns and the vest privilege area. For
        // example, a non-single-column style in an app that is neither Youyu nor Shujian gets 3
        // columns with 13 dp side margins.
        val (adapter, uiConfig) = when (VestAppUtils.payUiStyle) {
            2 -> {
                val spanCount = if (VestAppUtils.isSingleColumnRoseStyle()) {
                    1
                } else if (!VestAppUtils.isYouyuApp() && !VestAppUtils.isShujianApp()) {
                    3
                } else {
                    2
                }
                ProductAdapter(products) to RosesAdapterUiConfig(
                    spanCount = spanCount,
                    marginLeftDp = 13f, marginTopDp = 0f,
                    marginRightDp = 13f, marginBottomDp = 0f,
                    useVestPrivilege = true
                )
            }

            // Styles 1 and 3 use two columns with 12 dp margins on the left, top and right, and
            // the ordinary privilege area.
            1, 3 -> ProductAdapter(products) to RosesAdapterUiConfig(
                spanCount = 2,
                marginLeftDp = 12f, marginTopDp = 12f,
                marginRightDp = 12f, marginBottomDp = 0f,
                useVestPrivilege = false
            )

            else -> ProductRosesAdapter(products) to RosesAdapterUiConfig(
                spanCount = 1,
                marginLeftDp = 0f, marginTopDp = 0f,
                marginRightDp = 0f, marginBottomDp = 0f,
                useVestPrivilege = false
            )
        }
        // A GridLayoutManager replaces the linear one from initView. With a span count of 1 it
        // still lays items out as a single column.
        self!!.daltaviaRosesProductsRv.layoutManager =
            GridLayoutManager(context, uiConfig.spanCount)
        self!!.daltaviaRosesProductsRv.adapter = adapter
        // Both adapter types accept ProductRosesAdapter.OnProductClickListener, so one listener
        // sends every tap to onProductSelected.
        val listener = object : ProductRosesAdapter.OnProductClickListener {
            override fun onProductClick(product: Product) {
                onProductSelected(product)
            }
        }
        // The adapter from the destructured pair is smart cast to each concrete type before its
        // setListener is called. Any other type gets no listener.
        when (adapter) {
            is ProductRosesAdapter -> adapter.setItemClickListener(listener)
            is ProductAdapter -> adapter.listener = listener
        }
        // 列表外边距按 dp 换算成 px 设置
        val layoutParams =
            self!!.daltaviaRosesProductsRv.layoutParams as RelativeLayout.LayoutParams
        // Each dp value is converted to px. For example, 13 dp is roughly 39 px at density 3. The
        // cast above throws if the list's parent does not give it RelativeLayout params.
        layoutParams.setMargins(
            DensityUtils.dp2px(uiConfig.marginLeftDp
            ),
            DensityUtils.dp2px(uiConfig.marginTopDp),
            DensityUtils.dp2px(uiConfig.marginRightDp
            ),
            DensityUtils.dp2px(uiConfig.marginBottomDp)
        )
        self!!.daltaviaRosesProductsRv.layoutParams = layoutParams
        // Only one privilege area is filled per response, chosen by the config built above.
        if (uiConfig.useVestPrivilege) {
            showVestRosePrivilege(productsResponse)
        } else {
            showRosePrivilege(productsResponse)
        }
    }

    /**
     * 展示玫瑰特权：按 `desc_arr` 的每一项渲染文案和图标，最后一项隐藏分割线。
     */
    private fun showRosePrivilege(productsResponse: ProductsResponse) {
        // desc_arr is read as a map. Each key is the label, and its value is passed to the image
        // loader as the icon source. Rows follow the map's key order.
        val descArr = productsResponse.desc_arr
        // A null or empty map leaves the existing rows in place.
        if (descArr != null && descArr.size > 0) {
            // Clearing first keeps rows from piling up, since every onResume re-renders this area.
            self!!.daltaviaRosesPrivilegeLayout.removeAllViews()
            val keys: Set<String> = descArr.keys
            val iterator = keys.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val key = iterator.next()
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_rose_privilege, null, false)
                val textView = inflate.findViewById<TextView>(R.id.tv_privilege_name)!!
                textView.text = key
                ImageLoader.getInstance().loadWithPlaceholder(
                    context,
                    inflate.findViewById<ImageView>(R.id.iv_privilege_icon),
                    descArr[key],
                    R.drawable.ic_privilege_placeholder
                )
                // Only the last row loses its divider. For example, with 3 entries the row at
                // index 2 hides it.
                if (index == descArr.size - 1) {
                    inflate.findViewById<View>(R.id.privilege_divider)!!.visibility = View.GONE
                }
                self!!.daltaviaRosesPrivilegeLayout.addView(inflate)
                index++
            }
        }
    }

    /**
     * 马甲包样式的玫瑰特权：隐藏普通特权区，按 `desc_arr` 的 key 渲染文案，
     * 特权样式开启时按 key 是否包含“好友”“视频”选择图标。
     * “赠送礼物表达好感”展示为“送礼表达好感”，其他文案原样展示。
     */
    private fun showVestRosePrivilege(productsResponse: ProductsResponse) {
        // The ordinary areas are hidden and the vest area shown before the data check. An empty
        // desc_arr therefore still switches areas but adds no rows.
        self!!.daltaviaRosesPrivilege?.visibility = View.GONE
        self!!.daltaviaRosesPrivilegeLayout?.visibility = View.GONE
        self!!.vestPrivilegeLayout?.visibility = View.VISIBLE

        val descArr = productsResponse.desc_arr
        if (descArr == null || descArr.isEmpty()) return

        // Cleared on every call so repeated onResume responses do not duplicate rows.
        self!!.vestPrivilegeContainer.removeAllViews()

        val vestPrivilegeIt: Iterator<String> = descArr.keys.iterator()
        while (vestPrivilegeIt.hasNext()) {
            val key = vestPrivilegeIt.next()
            val inflater = LayoutInflater.from(context)
            val pst = VestAppUtils
            // The row layout depends only on the app type, so it is the same for every key.
            val layoutId = if (pst.isYouyuApp()) {
                R.layout.item_vest_privilege_youyu
            } else if (pst.isShujianApp()) {
                R.layout.item_vest_privilege_shujian
            } else {
                R.layout.item_vest_privilege
            }
            val view = inflater.inflate(layoutId, null, false)
            // The match uses contains, so any key that includes the phrase is replaced by the
            // shorter label.
            view.findViewById<TextView>(R.id.tv_privilege_name)!!.text =
                if (key.contains("赠送礼物表达好感")) "送礼表达好感" else key

            // 特权样式大于 0 时按特权类型区分图标
            val configJson = pst.flavorConfig
            // A missing flavor config or pay section counts as style 0.
            val privilegeStyle = configJson?.pay?.priviligeStyle ?: 0
            // "好友" is checked before "视频", so a key containing both gets the friend icon. With
            // style 0 every row gets the default gift icon, even in Shujian.
            val groupId = if (privilegeStyle > 0) {
                when {
                    key.contains("好友") -> {
                        if (pst.isShujianApp()) R.drawable.ic_vest_privilege_friend_shujian else R.drawable.ic_vest_privilege_friend
                    }

                    key.contains("视频") -> {
                        if (pst.isShujianApp()) R.drawable.ic_vest_privilege_video_shujian else R.drawable.ic_vest_privilege_video
                    }

                    else -> {
                        if (pst.isShujianApp()) R.drawable.ic_vest_privilege_gift_shujian else R.drawable.ic_vest_privilege_gift
                    }
                }
            } else {
                R.drawable.ic_vest_privilege_gift
            }

            // The safe cast means a non-ImageView icon view is simply left without an image.
            val imageView = view.findViewById<View>(R.id.iv_privilege_icon) as? ImageView
            imageView?.setImageResource(groupId)

            self!!.vestPrivilegeContainer.addView(view)
            // The width is set after addView. A view inflated with a null parent has no layout
            // params until addView generates them.
            view.layoutParams.width = DensityUtils.dp2px(90)
        }
    }

    /**
     * Closes the page-time tracking that onResume opens, and forwards the pause to the
     * LifecycleService if one is registered.
     */
    override fun onPause() {
        super.onPause()
        val lifecycleService = ServiceLocator.getService(LifecycleService::class.java)
        lifecycleService?.onPause(this)
        val eventTracker = SensorsTracker
        eventTracker.trackPageEnd("我的_玫瑰购买")
    }

    /**
     * Products are requested on every resume, so the list, banner and pay fields refresh each time
     * the page comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        // 获取产品列表
        apiGetProducts()
        val lifecycleService = ServiceLocator.getService(LifecycleService::class.java)
        lifecycleService?.onResume(this)
        val eventTracker = SensorsTracker
        eventTracker.trackPageStart("我的_玫瑰购买")
        eventTracker.trackPageShow("我的_玫瑰购买")
    }

    /**
     * Passes both the h5_url and the whole url object. url!! throws if no value was stored.
     */
    private fun startDetailWebViewActivity() {
        val comment = url!!
        JumpUtils.openFavourableComment(context, comment.h5_url, comment)
    }

    /**
     * The product is sent as JSON together with the pay fields from the latest response. The
     * selection event is tracked after the activity starts.
     */
    override fun onProductSelected(product: Product) {
        val intent = Intent(this, PayMethodsActivity::class.java)
        intent.putExtra("product", json.JsonUtils.toJson(product))
        intent.putExtra("pay_methods", pay_methods)
        intent.putExtra("default_pay_method", default_pay_method)
        intent.putExtra("page_from", "rose")
        intent.putExtra("action_from", actionFrom)
        intent.putExtra("ali_btn", ali_btn)
        intent.putExtra("wechat_btn", wechat_btn)
        startActivity(intent)
        SensorsTracker.trackEvent(
            "select_product",
            SensorsModel.build()
                .title("我的_玫瑰购买")
                .specific_commodity(product.name)
                .commodity_ID(product.id)
                .object_type("rose")
                .commodity_price(product.price)
        )
    }

    /**
     * Both the hardware back and the navigation arrow in onClick record the same back event.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SensorsTracker.trackBack()
    }

    /**
     * Changes only the next apiGetProducts request and later banner clicks. It must be called
     * before onResume to affect the first product request.
     */
    fun setActionFrom(actionFrom: String?) {
        this.actionFrom = actionFrom
    }

    fun getActionFrom(): String? {
        return actionFrom
    }

    fun getDefault_pay_method(): String? {
        return default_pay_method
    }

    /**
     * Called from onResponse with the response's default_pay_method, replacing any earlier value,
     * null included.
     */
    fun setDefault_pay_method(default_pay_method: String?) {
        this.default_pay_method = default_pay_method
    }

    /**
     * 好评得玫瑰条目：设置文案、按钮样式，并把条目和按钮的点击交给 [onClick]。
     */
    private fun addFavourableCommentView() {
        val binding =
            DataBindingUtil.inflate<DaltaviaItemProductRosesBinding>(
                LayoutInflater.from(
                    this
                ), R.layout.daltavia_item_product_roses, null, false
            )
        binding.daltaviaRosesAmount.text = "好评得玫瑰"
        binding.daltaviaRosesBuyBtn.text = "去点评"
        binding.daltaviaRosesBuyBtn.setTextColor(ContextCompat.getColor(this, R.color.favourable_comment_btn_text))
        binding.daltaviaRosesBuyBtn.setBackgroundResource(R.drawable.bg_favourable_comment_btn)
        binding.itemProductsLayout.setOnClickListener(this)
        binding.daltaviaRosesBuyBtn.setOnClickListener(this)
    }
}
