/*
 * Shows a bottom-anchored recharge panel for roses. It fetches the rose products and pay methods
 * from the server, lets the user choose one of each, and starts the payment through PayManager.
 * onCreate inflates the binding, init wires the views and adapters, and apiGetProducts then sends
 * the request. Its callback fills either the private-card ProductAdapter or the RoseAdapter, then
 * calls setPayMethod and apiGetUnvisibleCards. The adapters report choices through onItemSelected
 * and onSelected, which set currentProduct and currentPayMethod for the commit button and doPay.
 * Agreement data from aliPayRepo is kept in mAgreement, and it changes both the button text and
 * the pay request.
 */
package com.daltavia.ui.pay

import app.delegate.ActivityStateChecker
import activities.ActivityUtils
import tracker.ActionTracker
import ui.recycler.adapter.ItemAdapter as ProductAdapter
import agreement.AgreementHighlighter
import repository.PayRepository
import repository.AliPayRepository
import analysis.AnalysisService
import android.annotation.SuppressLint
import android.content.Context
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiResultHandler
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.click
import com.obrovan.core.uikit.view.UiKitHrefTextView
import com.obrovan.data.live.bean.EnterRoomExt
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.ExtPayMethod
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.business.timerview.TimerViewManager
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.me.bean.NobleVipClientBean
import com.daltavia.ui.pay.bean.AliPayAgreement
import com.daltavia.ui.pay.bean.PayMethod
import com.daltavia.ui.pay.bean.Product
import com.daltavia.ui.pay.bean.ProductResponse
import com.daltavia.ui.pay.bean.ProductsResponse
import com.daltavia.ui.pay.module.bean.PayData
import com.daltavia.ui.pay.widget.FirstPayBDialog
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import util.ContextUtils
import event.ClosePayPanelEvent
import event.FinishPayPanelEvent
import com.daltavia.event.EventBusManager
import webview2.H5Urls
import app.route.JumpUtils
import livestate.LiveStateHolder
import loading.LoadingToast
import logging.Logger
import me.daltavia.R
import me.daltavia.databinding.ActivityChooseRoseProduct1Binding
import lifecycle.LifecycleService
import app.pay.adapter.PayMethodAdapter
import app.pay.adapter.PrivatePayItem
import app.pay.adapter.RoseAdapter
import app.pay.PayManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router
import service.ServiceLocator
import storage.StorageManager
import strategy.IntentStrategy
import util.StringUtils
import app.share2.ThirdPartyAppSupport
import analytics.EventBuilder
import trackparams.TrackEventParams
import zj.ActionLogger
import zj.SensorsTracker
import com.daltavia.utils.ViewStyleUtils as DateUtils
import density.DensityUtils

/**
 * Implements both adapter listener interfaces, so RoseAdapter, PrivatePayItem's adapter flow and
 * PayMethodAdapter report selections straight back to this activity.
 */
class PayRoseProductActivity : FragmentActivity(), RoseAdapter.OnItemSelectedListener,
    PayMethodAdapter.OnSelectedListener {
    private val TAG: String = PayRoseProductActivity::class.java.simpleName

    /**
     * Assigned in onCreate before init runs. Any access before that throws, because the property
     * is lateinit.
     */
    private lateinit var binding: ActivityChooseRoseProduct1Binding
    /**
     * Read only in onFailure to decide whether the refresh prompt is shown.
     */
    private var list: ArrayList<Product> = ArrayList<Product>()
    /**
     * The same list instance is handed to PayMethodAdapter in init. setPayMethod therefore clears
     * and refills it in place and then notifies the adapter. It must not be replaced with a new
     * list.
     */
    private var payMethodList: ArrayList<PayMethod> = ArrayList<PayMethod>()
    private var adapter: RoseAdapter? = null
    private var payMethodAdapter: PayMethodAdapter? = null
    private var source_type: String? = null
    /**
     * Button texts come from the product responses and are pushed into payMethodAdapter on each
     * product selection.
     */
    private var ali_btn: String? = null
    private var wechat_btn: String? = null
    /**
     * Sent as scene_id when non-empty, forwarded to PayData, and used to look up the pay source
     * for discount cards.
     */
    private var sceneId: String = ""
    private var videoRoomMode: String = ""
    /**
     * Rose amount the caller needs. When it is positive and above the balance, the shortfall
     * drives the title and the initial product position.
     */
    private var rose_price = 0
    /**
     * Shown in the title only when actionFrom equals "tv_play_action_from".
     */
    private var tvPlayPrice = 0
    /**
     * Matched by substring to choose the request category, scene, recommend tag and the tracking
     * refer page.
     */
    private var actionFrom: String? = null
    /**
     * Server default pay method key, reported later in the submit_order event.
     */
    private var defalultPayMethod: String? = null
    private var currentProduct: Product? = null
    private var currentPayMethod: PayMethod? = null
    /**
     * Kept after doPay so that onDestroy and onResume can hand pay returns back to the manager
     * that started them.
     */
    private var alipayManager: PayManager? = null
    private var wxPayManager: PayManager? = null
    /**
     * Set to the activity in init. Until then it is null, so ContextUtils.isValid(context) checks
     * fail.
     */
    private var context: Context? = null
    private var source: String? = ""
    /**
     * Gates apiGetUnvisibleCards, the discount tip view and the discount pay source.
     */
    private var isDiscountCard: Boolean? = false
    private var v3Configuration = PreferenceUtils.getV3Config(context)
    private var currentMember = ExtCurrentMember.mine(context)
    /**
     * Last isFirst flag from onItemSelected. onResume passes it to handleWxPayResult.
     */
    private var isFirst: Boolean = true
    /**
     * Product list adapter used only in private experience card mode. Its binder is the
     * PrivatePayItem created in init.
     */
    private var mPrivateAdapter = ProductAdapter()

    /**
     * Main-looper handler used to bring alipay activity results back to the UI. Pending posts are
     * removed in onDestroy.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Stores the time of the last "expand pay methods" click in seconds. applyFoldState compares
     * it with the last pay timestamp.
     */
    private val PREF_KEY_PAY_EXPAND_CLICK = "pref_pay_expand_click_timestamp"

    /**
     * Ensures the countdown LiveData is observed only once, however many times products are
     * reloaded.
     */
    private var mFirstObserver = true

    /**
     * When it equals one of the two EnterRoomExt private card types, the panel switches to private
     * experience card mode.
     */
    private var receptionType: String? = null

    /**
     * Backing list of the RoseAdapter. It is cleared before each product request, and hidden
     * discount cards are appended after the visible products.
     */
    private var allProducts = ArrayList<Product>()

    /**
     * Set only in private card mode. Elsewhere it stays null, so the setSelectPosition calls on it
     * do nothing.
     */
    private var mItem: PrivatePayItem? = null

    /**
     * 保存协议信息
     */
    private var mAgreement: AliPayAgreement? = null

    /**
     * True for either private card reception type. This one check switches the layout, the request
     * category, the product adapter and the countdown handling.
     */
    private fun getMPrivateExperienceCard(): Boolean {
        return receptionType == EnterRoomExt.privateCardType() || receptionType == EnterRoomExt.privateCardPriceType()
    }

    /**
     * Checks the video room first, then the room, then the small team. It returns an empty string
     * when none is available, and the result is used only for element_show tracking.
     */
    private fun getRoomId(): String {
        val videoRoom: VideoRoom? = ActivityUtils.getVideoRoom(this)
        val room: Room? = ActivityUtils.getRoom(this)
        val syriVel: SyriVel? = ActivityUtils.getSyriVel(this)
        return if (videoRoom != null) videoRoom.room_id
        else if (room != null) room.room_id
        else if (syriVel != null) syriVel.small_team_id
        else ""
    }

    /**
     * Gives a label only when actionFrom contains "page_live_video_room" and videoRoomMode is set:
     * mode "1" and "2" each have their own label, and any other mode gets the third. An empty
     * result makes the callers skip or blank the refer page.
     */
    private fun getReferPageFromVideo(): String {
        val refer: String = if (actionFrom?.contains("page_live_video_room") == true && !StringUtils.isEmpty(videoRoomMode)) {
            if (videoRoomMode == "1") "三方专属直播间"
            else if (videoRoomMode == "2") "语音专属直播间"
            else "三方公开直播间"
        } else ""
        return refer
    }

    /**
     * Fetches alipay activity and agreement data per product id. The callbacks set mAgreement and
     * refresh the pay method tips.
     */
    private val aliPayRepo: PayRepository = AliPayRepository()

    companion object {
        // Posts FinishPayPanelEvent first, then finishes the running instance that
        // ActivityStateChecker finds, if there is one.
        fun closeExisting(context: Context) {
            EventBusManager.post(FinishPayPanelEvent())
            val act = ActivityStateChecker.findActivity(PayRoseProductActivity::class.java)
            act?.finish()
        }

        // Brings the rose product page back to the front, or opens it when it is not running.
        fun start(context: Context) {
            val intent = Intent(context, PayRoseProductActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * These accessors let callers set the routing values that apiGetProducts reads. Setting them
     * after the request has gone out does not change the product list.
     */
    fun getSceneId(): String {
        return sceneId
    }

    fun setSceneId(sceneId: String) {
        this.sceneId = sceneId
    }

    fun getActionFrom(): String? {
        return actionFrom
    }

    fun setActionFrom(actionFrom: String?) {
        this.actionFrom = actionFrom
    }

    fun getReceptionType(): String? {
        return receptionType
    }

    fun setReceptionType(receptionType: String?) {
        this.receptionType = receptionType
    }

    fun getTvPlayPrice(): Int {
        return tvPlayPrice
    }

    fun setTvPlayPrice(tvPlayPrice: Int) {
        this.tvPlayPrice = tvPlayPrice
    }

    fun getVideoRoomMode(): String {
        return videoRoomMode
    }

    fun setVideoRoomMode(videoRoomMode: String) {
        this.videoRoomMode = videoRoomMode
    }

    fun getSource_type(): String? {
        return source_type
    }

    fun setSource_type(source_type: String?) {
        this.source_type = source_type
    }

    fun getRose_price(): Int {
        return rose_price
    }

    fun setRose_price(rose_price: Int) {
        this.rose_price = rose_price
    }

    /**
     * The four scene tags are checked in a fixed order and the first match wins. "Manual" scenes
     * are tested before "not enough" ones, and both strings stay empty when nothing matches. For
     * example, actionFrom "x_audio_1v1_not_enough(7)" yields the pair ("audio_1v1_not_enough",
     * "7").
     */
    private fun getRecommendTag(): Pair<String, String> {
        var recommendScene = ""
        var recommendTargetId = ""
        actionFrom?.let {
            when {
                it.contains("video_1v1_manual") -> {
                    recommendScene = "video_1v1_manual"
                    recommendTargetId = getRecommendTargetId(it, recommendScene)
                }
                it.contains("audio_1v1_manual") -> {
                    recommendScene = "audio_1v1_manual"
                    recommendTargetId = getRecommendTargetId(it, recommendScene)
                }
                it.contains("video_1v1_not_enough") -> {
                    recommendScene = "video_1v1_not_enough"
                    recommendTargetId = getRecommendTargetId(it, recommendScene)
                }
                it.contains("audio_1v1_not_enough") -> {
                    recommendScene = "audio_1v1_not_enough"
                    recommendTargetId = getRecommendTargetId(it, recommendScene)
                }
                else -> {
                }
            }
        }
        return Pair(recommendScene, recommendTargetId)
    }

    /**
     * Expects the tag to be followed by "(" and a later ")". It takes the text after the first
     * "tag(" and cuts it at the first ")". Example: "p_video_1v1_manual(42)_z" with tag
     * "video_1v1_manual" gives the intermediate "42)_z" and then the id "42".
     */
    private fun getRecommendTargetId(actionFromStr: String, recommendTag: String): String {
        Logger.get().v(TAG, "getRecommendTargetId :: actionFrom = $actionFromStr, recommendTag=$recommendTag")
        val targetSubStr = actionFromStr.substring(actionFromStr.indexOf("$recommendTag(") + "$recommendTag(".length)
        val targetId = targetSubStr.substring(0, targetSubStr.indexOf(")"))
        Logger.get().v(TAG, "getRecommendTargetId :: targetSubStr = $targetSubStr, targetId = $targetId")
        return targetId
    }

    /**
     * Builds the query from actionFrom and the other routing fields, then loads products. The
     * category assignments run in sequence, so the last match wins. An actionFrom containing both
     * "page_live_video_room" and "mine" ends with "mine_v2", and the private card check overrides
     * the live categories.
     */
    private fun apiGetProducts() {
        // Before init sets context, or after the activity is gone, this returns without sending a
        // request.
        if (!ContextUtils.isValid(context)) return

        val params: MutableMap<String, String> = HashMap()
        params["wx_app_id"] = ThirdPartyAppSupport.getWxAppId(this)
        params["package_name"] = ActivityUtils.getPackageName(this)
        // Live room categories apply only outside the new flow.
        if (actionFrom != null && (actionFrom?.contains("page_live_love_room") == true
                || actionFrom?.contains("page_live_video_room") == true
                || actionFrom?.contains("small_team_room") == true
                    || actionFrom?.contains("page_love_video") == true
                    || actionFrom?.contains("page_pk_live_video_room") == true
                    || actionFrom?.contains("page_pk_live_audio_room") == true
                    || actionFrom?.contains("page_pk_live_video_hall_room") == true)
            && !IntentStrategy.isNewFlow()
        ) {
            val videoRoom = ActivityUtils.getVideoRoom(context)
            // A video room with a non-zero mode gets "video_room_v2". A missing room or mode 0
            // gets "live_v2".
            params["category"] = if (videoRoom != null && videoRoom.mode != 0) {
                "video_room_v2"
            } else {
                "live_v2"
            }
        }
        if (getMPrivateExperienceCard()) {
            params["category"] = "video_private"
        }
        if (actionFrom != null && actionFrom?.contains("conversation_detail") == true) {
            params["category"] = "chat_v2"
        }
        if (actionFrom != null && actionFrom?.contains("mine") == true) {
            params["category"] = "mine_v2"
        }
        Logger.get().i("mydata", "category = " + params["category"])
        params["sku_type"] = "3"
        // The scene depends on the room type in actionFrom. The "_ali" variants are used only when
        // the first_pay_button_banner group matches and the new flow is off.
        if (!TextUtils.isEmpty(actionFrom)) {
            if (actionFrom!!.contains("page_live_love_room")) {
                if ((v3Configuration?.first_pay_button_banner?.isGroup(v3Configuration?.first_pay_button_banner?.group,
                        context
                    ) == true) && !IntentStrategy.isNewFlow()
                ) {
                    params["scene"] = "room_ali"
                } else {
                    params["scene"] = "room"
                }
            } else if (actionFrom!!.contains("page_live_video_room")) {
                if (v3Configuration?.first_pay_button_banner?.isGroup(v3Configuration?.first_pay_button_banner?.group,
                        context
                    ) == true && !IntentStrategy.isNewFlow()
                ) {
                    params["scene"] = "video_room_ali"
                } else {
                    // Under the default scene, videoRoomMode "1" and "2" map to their own scenes,
                    // and any other value falls back to "video_room".
                    params["scene"] = if (videoRoomMode == "1") {
                        "video_room_private"
                    } else if (videoRoomMode == "2") {
                        "video_room_audio"
                    } else {
                        "video_room"
                    }
                }
            } else if (actionFrom!!.contains("small_team_room") || actionFrom!!.contains("page_love_video")) {
                if (v3Configuration?.first_pay_button_banner?.isGroup(v3Configuration?.first_pay_button_banner?.group,
                        context
                    ) == true && !IntentStrategy.isNewFlow()
                ) {
                    params["scene"] = "default_ali"
                } else {
                    params["scene"] = "default"
                }
            }
        }
        if (!TextUtils.isEmpty(sceneId)) {
            params["scene_id"] = sceneId
        }
        // The recommend scene and target id are sent separately, and each is sent only when it is
        // non-empty.
        val recommendTag = getRecommendTag()
        if (!TextUtils.isEmpty(recommendTag.first)) {
            params["recommend_scene"] = recommendTag.first
        }
        if (!TextUtils.isEmpty(recommendTag.second)) {
            params["target_id"] = recommendTag.second
        }
        LogUtils2.d(TAG, "GuestSendGift -> apiGetProducts :: params = $params")
        // Clearing here keeps a retry from the refresh text from duplicating products, because the
        // new response is added to the same list.
        allProducts.clear()
        ApiResultHandler.getAppealService()
            .getProductBox(params, 1)
            .enqueue(object : Callback<ProductResponse?> {
                override fun onResponse(
                    call: Call<ProductResponse?>,
                    response: Response<ProductResponse?>
                ) {
                    // The response may arrive after the activity has finished, so it is dropped
                    // when the context is no longer valid.
                    if (!ContextUtils.isValid(context)) return
                    if (response.isSuccessful) {
                        // A successful call with an empty body returns before the refresh prompt
                        // visibility is updated.
                        val productsResponse = response.body() ?: return

                        val textCurrentRose: String
                        val rose_count = productsResponse.rose_count
                        val need_count: Int
                        // Example: rose_price 50 and balance 20 give need_count 30 and the "not
                        // enough" title. With rose_price 0, need_count is 0 and the plain recharge
                        // title is used.
                        if (rose_price > 0 && rose_count < rose_price) {
                            need_count = rose_price - rose_count
                            textCurrentRose = "余额：" + rose_count + "玫瑰（还差" + need_count + "玫瑰）"
                            binding.textCurrentRose.text = textCurrentRose
                            binding.tvTitle.text = "当前玫瑰不足"
                        } else {
                            need_count = 0
                            textCurrentRose = "余额：" + rose_count + "玫瑰"
                            binding.textCurrentRose.text = textCurrentRose
                            binding.tvTitle.text = "玫瑰充值"
                        }
                        binding.textCurrentRosePrivate.text = "余额：" + rose_count + "玫瑰"
                        // A paid episode overrides the title and button text set above, whatever
                        // the balance is.
                        if (actionFrom == "tv_play_action_from") {
                            binding.tvTitle.text = "当前为付费剧集，每集消耗${tvPlayPrice}玫瑰"
                            binding.btnCommit.text = "继续观看"
                        }
                        // Server button texts replace the stored ones only when present, so a
                        // blank value keeps the earlier text.
                        if (!TextUtils.isEmpty(productsResponse.ali_btn)) {
                            ali_btn = productsResponse.ali_btn
                        }
                        if (!TextUtils.isEmpty(productsResponse.wechat_btn)) {
                            wechat_btn = productsResponse.wechat_btn
                        }
                        // A balance under 20 switches to the countdown header and starts observing
                        // the timer. Otherwise handleCountdown(-1) shows the plain title and the
                        // balance.
                        if (getMPrivateExperienceCard()) {
                            if (rose_count < 20) {
                                showCountdownUI()
                                startObserver()
                            } else {
                                handleCountdown(-1)
                            }

                            // At most the first three products are shown in private mode.
                            mPrivateAdapter.setItems(
                                productsResponse.products?.take(3)
                                    ?.toList() ?: emptyList()
                            )
                            binding.productRv.adapter = mPrivateAdapter

                            var flag = false
                            // For the price-card type, the product whose price parses to exactly
                            // 30 is chosen. Otherwise the product flagged isDefault is chosen. The
                            // loop does not stop, so the last match wins, and index 1 is the
                            // fallback when nothing matches.
                            productsResponse.products?.take(3)?.forEachIndexed { index, it ->
                                if (receptionType == EnterRoomExt.privateCardPriceType()) {
                                    if (it.price?.toFloatOrNull() == 30f) {
                                        flag = true
                                        mItem?.mSelectPosition = index
                                    }
                                } else if (it.isDefault) {
                                    flag = true
                                    mItem?.mSelectPosition = index
                                }
                            }

                            if (!flag) {
                                mItem?.mSelectPosition = 1
                            }

                            setPayMethod(productsResponse)
                            apiGetUnvisibleCards()
                        } else {
                            // Picks the first product whose sku_count covers the shortfall.
                            // Example: need 30 with counts [10, 60, 120] gives position 1. When no
                            // product is large enough, the last one is used, and a need of 0
                            // matches the first product.
                            allProducts.addAll(productsResponse.products?.toList() ?: emptyList())

                            var position = 0
                            var contain = false

                            run loop@{
                                allProducts.forEachIndexed { index, product ->
                                    if (product.sku_count >= need_count) {
                                        position = index
                                        contain = true
                                        return@loop
                                    }
                                }
                            }

                            if (!contain) {
                                position = allProducts.size - 1
                            }

                            // Replaces the empty adapter created in init, so the selection
                            // listener has to be attached again.
                            adapter = RoseAdapter(allProducts, if (allProducts.size > position) {
                                position
                            } else 0,
                                rose_price
                            )

                            adapter?.setOnItemSelectedListener(this@PayRoseProductActivity)
                            binding.productRv.adapter = adapter
                            // After construction, selectPosition is called with the last isDefault
                            // product, or with 0 when none is flagged. This selection is what
                            // reaches onItemSelected.
                            var flag = false
                            productsResponse.products?.forEachIndexed { index, it ->
                                if (it.isDefault) {
                                    flag = true
                                    adapter?.selectPosition(index)
                                }
                            }
                            if (!flag) {
                                adapter?.selectPosition(0)
                            }
                            setPayMethod(productsResponse)
                            apiGetUnvisibleCards()
                        }
                    } else {
                        // Error responses are handed to ApiResultHandler without any room context.
                        ApiResultHandler.requestWithoutRoom(
                            context,
                            response,
                            "",
                            emptyMap<String, Any>()
                        )
                    }
                    // The refresh prompt appears whenever the adapter now showing in the grid has
                    // no items.
                    binding.textRefresh.visibility =
                        if ((binding.productRv.adapter?.itemCount ?: 0) > 0) View.GONE else View.VISIBLE
                }

                override fun onFailure(call: Call<ProductResponse?>, t: Throwable) {
                    if (!ContextUtils.isValid(context)) return
                    ApiResultHandler.showExceptionToast(
                        context,
                        "请求失败:",
                        t
                    )
                    binding.textRefresh.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }
            })
    }

    /**
     * Runs only for discount cards. It requests sku_type "10" cards under the video_room category
     * and appends them to the visible products.
     */
    private fun apiGetUnvisibleCards() {
        if (isDiscountCard != true) return
        val params: MutableMap<String, String> = HashMap()
        params["category"] = "video_room"
        params["sku_type"] = "10"
        ApiResultHandler.getAppealService()
            .getProductList(params)
            .enqueue(object : Callback<ProductsResponse?> {
                override fun onResponse(
                    call: Call<ProductsResponse?>,
                    response: Response<ProductsResponse?>
                ) {
                    if (!ContextUtils.isValid(context)) return
                    // A failed or empty response leaves the list and the button texts unchanged.
                    if (!response.isSuccessful || response.body() == null) {
                        return
                    }
                    LogUtils2.i(
                        TAG,
                        "apiGetUnvisibleCards()::apiResult = " + response.body().toString()
                    )
                    if (!TextUtils.isEmpty(response.body()?.ali_btn)) {
                        ali_btn = response.body()?.ali_btn
                    }
                    if (!TextUtils.isEmpty(response.body()?.wechat_btn)) {
                        wechat_btn = response.body()?.wechat_btn
                    }
                    // Appended after the visible products, so the positions already selected in
                    // the RoseAdapter still point to the same items.
                    allProducts.addAll(response.body()!!.products)
                    adapter?.notifyDataSetChanged()
                }

                override fun onFailure(call: Call<ProductsResponse?>, t: Throwable) {
                    // Failures are silently ignored, and the panel keeps showing the visible
                    // products only.
                    if (!ContextUtils.isValid(context)) return
                }
            })
    }

    /**
     * Clears the shared list first. If the response has no pay methods, it returns with an empty
     * list and without notifying the adapter.
     */
    private fun setPayMethod(productsResponse: ProductResponse) {
        payMethodList.clear()

        val payMethods = productsResponse.pay_methods ?: return
        val methodNames = payMethods.mapNotNull { it.name }
        // The server names are turned into PayMethod objects by ExtPayMethod.part, which decides
        // which entries are kept.
        ExtPayMethod.part(context, methodNames.toTypedArray())?.toList()?.let { payMethodList.addAll(it) }

        //可能存在支付宝在第二的位置
        var zhifubaoIndex = payMethodList.indexOfFirst { it.key == PayMethod.alipay.key }

        //不在第一个位置上就移动到第一个位置
        if (zhifubaoIndex > 0) {
            // Example: [weixin, alipay] becomes [alipay, weixin]. An index of 0 or -1 leaves the
            // order as it is.
            val zhifubao1 = payMethodList.removeAt(zhifubaoIndex)
            payMethodList.add(0, zhifubao1)
        }


        defalultPayMethod = productsResponse.default_pay_method

        // The default index is looked up after the reorder, so it matches the displayed order. If
        // the default key is absent, the adapter keeps its previous selection.
        for (index in payMethodList.indices) {
            if (productsResponse.default_pay_method == payMethodList[index].key) {
                payMethodAdapter?.setSelectedPosition(index)
                break
            }
        }

        // The fold state depends on the final method list, so it must run after the list is
        // rebuilt and reordered.
        applyFoldState(productsResponse)
        // The alipay activity is fetched for the first product in the response, not for the
        // selected one.
        val productId = productsResponse.products?.firstOrNull()?.id
        if (!StringUtils.isEmpty(productId)) {
            aliPayRepo.fetchAliPayActivity(productId ?: "") { payActivityBean, agreement ->
                mAgreement = agreement
                mHandler.post {
                    // Re-applying onSelected lets the commit button pick up the agreement button
                    // name that has just been loaded.
                    currentPayMethod?.let { onSelected(it) }
                    payMethodAdapter?.apply {
                        list.firstOrNull { it.key == PayMethod.alipay.key }
                            ?.setAliPayTips(payActivityBean?.operationTip)
                    }
                    payMethodAdapter?.notifyDataSetChanged()
                }
            }
        } else {
            payMethodAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 支付方式折叠：服务端开启折叠、上次支付时间晚于用户上次点击展开的时间、
     * 列表里有支付宝且支付方式多于一个时，折叠展示。
     */
    private fun applyFoldState(productsResponse: ProductResponse) {
        // A missing preference reads as -1, so a user who never expanded the list passes the time
        // check for any positive last pay timestamp. Example: expand stored at 1000 and last pay
        // at 900 gives no fold, while a last pay at 1200 folds again.
        val lastExpand = PreferenceUtils.getLong(context, PREF_KEY_PAY_EXPAND_CLICK, -1L)
        val hasAlipay = payMethodList.any { it.key == PayMethod.alipay.key }
        val shouldFold = productsResponse.pay_method_fold
            && productsResponse.last_pay_timestamp > lastExpand
            && hasAlipay
            && payMethodList.size > 1
        payMethodAdapter?.collapsed = shouldFold
        binding.tvExpandPayMethod.visibility = if (shouldFold) View.VISIBLE else View.GONE
    }

    private fun init() {
        // Must come first: the context checks in the request callbacks and the adapters below
        // depend on it.
        context = this
        window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        Router.initialize(this)

        binding.imageClose.setOnClickListener {
            EventBusManager.post(ClosePayPanelEvent())
            finish()
        }

        binding.imageClosePrivate.setOnClickListener {
            EventBusManager.post(ClosePayPanelEvent())
            finish()
        }

        binding.btnCommit.click {
            // When the agreement switch is on, an unchecked box only triggers a reminder.
            // Otherwise paying needs both a product and a pay method selected.
            if (VestAppUtils.isPayAgreementEnabled() && !binding.cbAgreement.isChecked) {
                AgreementHighlighter.highlight(binding.cbAgreement)
            } else if (currentProduct != null && currentPayMethod != null) {
                //神策
                val trackEventParams: EventBuilder = EventBuilder("立即支付")
                val referPageFromVideo = getReferPageFromVideo()
                if (!StringUtils.isEmpty(referPageFromVideo)) {
                    trackEventParams.put("common_refer_page", referPageFromVideo)
                }
                ServiceLocator.get(AnalysisService::class.java)?.track(trackEventParams)
                // A discount card with a scene id takes its source from
                // V3Configuration.UnvisibleBanner. Otherwise source_type is used, and if that is
                // empty the source is "".
                source = if (isDiscountCard == true && !TextUtils.isEmpty(
                        sceneId
                    )
                ) V3Configuration.UnvisibleBanner.getPaySource(sceneId) else if (!TextUtils.isEmpty(
                        source_type
                    )
                ) source_type else ""
                // source has to be set before doPay, because PayData copies it into the pay
                // request.
                doPay()
                // The chosen method key is saved after the pay call, keyed "pay_method".
                PreferenceUtils.putString(context, "pay_method", currentPayMethod!!.key)
                val eventTracker = SensorsTracker
                eventTracker.trackEvent(
                    "submit_order",
                    SensorsModel.build()
                        .specific_commodity(currentProduct!!.name).commodity_ID(currentProduct!!.id)
                        .object_type("rose").title(eventTracker.pageTitle)
                        .commodity_price(currentProduct!!.price)
                        .payment_way(currentPayMethod?.key)
                        .submit_order_way(if (IntentStrategy.isNewFlow()) "" else "收银台首充")
                        .defaultPayMethod(defalultPayMethod)
                )
                ActionTracker.instance.track("/action/buy_product") {
                    put("tag", "PayRoseProductActivity")
                    put("pay_method", currentPayMethod?.key ?: "")
                    put("product_type", "rose")
                    put("product_id", currentProduct?.id?: "")
                    put("product_price", currentProduct?.price ?: "")
                }
            }
        }
        binding.textRefresh.setOnClickListener {
            apiGetProducts()
        }
        // Starts with an empty adapter over allProducts so the grid is attached before the
        // response arrives. The response replaces this adapter in normal mode.
        adapter = RoseAdapter(allProducts)

        adapter?.setOnItemSelectedListener(this)
        // Three columns. onItemSelected relies on this when it derives the row and column from the
        // position.
        binding.productRv.layoutManager = GridLayoutManager(context, 3)
        binding.productRv.isNestedScrollingEnabled = false
        binding.productRv.adapter = adapter
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.isNestedScrollingEnabled = false

        // Created while ali_btn and wechat_btn are still unset. The real texts reach the adapter
        // later, in onItemSelected.
        payMethodAdapter = PayMethodAdapter(context, payMethodList, this, ali_btn, wechat_btn )
        binding.mRecyclerView.adapter = payMethodAdapter

        // A clickable view consumes its touches, so taps on this area do not reach onTouchEvent,
        // which would close the panel.
        binding.layout2.setOnClickListener {

        }

        if (getMPrivateExperienceCard()) {
            //不处理
        } else {
            if (IntentStrategy.isNewFlow()) {
                // In the new flow, members matching the noble role get the noble banner with
                // exposure and click tracking. Others get the operations banner only if it has an
                // image URL.
                if (NobleVipClientBean.isMatchRole(
                        v3Configuration?.noble_vip_client?.match_role,
                        currentMember
                    )
                ) {
                    binding.ivCashierBanner.visibility = View.VISIBLE
                    ImageLoader.getInstance()
                        .load(
                            this,
                            binding.ivCashierBanner,
                            v3Configuration?.noble_vip_client?.pay_banner_url
                        )
                    floatingWindowOperation("曝光")
                    binding.ivCashierBanner.setOnClickListener {
                        //新流程下默认为爵位推荐位
                        var content = v3Configuration?.noble_vip_client_new?.noble_url
                        if (!TextUtils.isEmpty(currentMember?.member_privilege?.name)) {
                            content =
                                JumpUtils.appendQueryParam(
                                    content,
                                    "noble",
                                    currentMember?.member_privilege?.name ?: ""
                                )
                        }
                        Router.build("/webview")
                            .withParam(
                                "page_url",
                                JumpUtils.appendQueryParam(
                                    content,
                                    "member_id",
                                    currentMember.id ?: ""
                                )
                            )
                            .withParam("webpage_title_type", -1)
                            .withParam("is_translucent", true)
                            .navigate()
                        //打点
                        ActionLogger.logClick(ActionLogger.ClickEvent.VIDEO_AUDIO_BANNER_CLICK.value)
                        ActionLogger.logBanner(ActionLogger.BannerPosition.NOBLE_VIP_BANNER)
                        floatingWindowOperation("点击")
                    }
                } else {
                    //非爵位情况显示运营配置的 banner
                    if (!TextUtils.isEmpty(v3Configuration?.pay_banner_url?.imag_url)) {
                        binding.ivCashierBanner.setOnClickListener {
                            if (!TextUtils.isEmpty(
                                    v3Configuration?.pay_banner_url?.h5_url
                                )
                            ) {
                                val intent = Intent(context, TransparentWebViewActivity::class.java)
                                intent.putExtra("url", v3Configuration?.pay_banner_url?.h5_url)
                                context?.startActivity(intent)
                            }
                        }
                        ImageLoader.getInstance()
                            .load(
                                this,
                                binding.ivCashierBanner,
                                v3Configuration?.pay_banner_url?.imag_url
                            )
                    } else {
                        binding.ivCashierBanner.visibility = View.GONE
                    }
                }
            } else {
                binding.ivCashierBanner.setOnClickListener {
                    //不处理
                }
                binding.ivCashierBanner.visibility = View.GONE
            }
        }
        if (getMPrivateExperienceCard()) binding.ivCashierBanner.visibility = View.GONE

        if (isDiscountCard == true) {
            binding.tvDiscountTips.visibility = View.VISIBLE
        } else {
            binding.tvDiscountTips.visibility = View.GONE
        }

        // Private mode swaps the close button and the title views, and creates the PrivatePayItem
        // binder. This is the only place mItem is set.
        if (getMPrivateExperienceCard()) {
            binding.imageClose.visibility = View.GONE
            binding.imageClosePrivate.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.GONE
            binding.tvCountDownTitle.visibility = View.VISIBLE
            binding.textCurrentRose.visibility = View.GONE

            val item = PrivatePayItem(this, mPrivateAdapter)
            mPrivateAdapter.setItemBinder(item)
            mItem = item
        } else {
            binding.imageClose.visibility = View.VISIBLE
            binding.imageClosePrivate.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvCountDownTitle.visibility = View.GONE
        }

        // 协议开关：显示/隐藏勾选框，并同步默认勾选状态
        binding.cbAgreement.visibility =
            if (VestAppUtils.isPayAgreementEnabled()) View.VISIBLE else View.GONE
        // The default checked state comes from the primary store flag "pay_agreement_switch", and
        // it is false when the flag is absent.
        binding.cbAgreement.isChecked =
            StorageManager.getPrimaryStore()
                .getBoolean("pay_agreement_switch", false)

        // 支付方式「展开更多」：记录点击时间并展开
        binding.tvExpandPayMethod.setOnClickListener {
            // Stored in seconds so it can be compared with last_pay_timestamp. The list then stays
            // expanded until a later payment is recorded.
            PreferenceUtils.putLong(
                PREF_KEY_PAY_EXPAND_CLICK,
                System.currentTimeMillis() / 1000
            )
            payMethodAdapter?.collapsed = false
            payMethodAdapter?.notifyDataSetChanged()
            binding.tvExpandPayMethod.visibility = View.GONE
        }

        // 充值协议富文本："《<APP_NAME>充值协议》" 可点击跳转 H5
        binding.chargeAgreementTv.setTemplate(
            "已阅读并同意{}",
            UiKitHrefTextView.HrefItem(
                "《${AppContextHolder.appName}充值协议》",
                H5Urls.getUserPayAgreementUrl()
            )
        )
        binding.chargeAgreementTv.setOnHrefClickListener {
            Router.navigate("/webview", "page_url" to it.link)
        }
    }

    override fun finish() {
        super.finish()
        // Applies the bottom sheet exit animation after finishing.
        overridePendingTransition(R.anim.bottom_dialog_enter, R.anim.bottom_dialog_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       // A full-width, wrap-height window pinned to the bottom makes the activity show as a sheet.
       with(getWindow()) {
           setLayout(
               ViewGroup.LayoutParams.MATCH_PARENT,
               ViewGroup.LayoutParams.WRAP_CONTENT,
           )
           setGravity(Gravity.BOTTOM)
       }
        binding = ActivityChooseRoseProduct1Binding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // init must run before apiGetProducts: it sets context, which the request needs, and
        // creates payMethodAdapter, which setPayMethod uses.
        init()
        apiGetProducts()
    }

    override fun onDestroy() {
        // Drops pending alipay tip updates so they cannot reach views after destruction. The
        // alipay return is handled only if doPay created that manager.
        mHandler.removeCallbacksAndMessages(null)
        if (alipayManager != null) {
            alipayManager?.handleAliPayReturn()
        }
        // Resets the flag that doPay sets to true, so it reads true only while a panel that
        // started a payment is alive.
        PreferenceUtils.putBoolean(this, "pay_rose_product", false)
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onItemSelected(product: Product, position: Int, isFirst: Boolean) {
        this.isFirst = isFirst

        payMethodAdapter?.apply {
            setProduct(product)
            setAliBtn(ali_btn)
            setWechatBtn(wechat_btn)
        }
        payMethodAdapter?.notifyDataSetChanged()
        // The tip popup appears only outside the new flow and only when the product has testb
        // text. Otherwise all three popups are hidden.
        if (!IntentStrategy.isNewFlow() && !TextUtils.isEmpty(product.testb)) {
            val row = position / 3
            val column = position % 3

            if (column == 0) {
                binding.llPopLeftBottom.root.visibility = View.VISIBLE
                binding.llPopCenterBottom.root.visibility = View.GONE
                binding.llPopRightBottom.root.visibility = View.GONE
                binding.llPopLeftBottom.leftIv.visibility = View.VISIBLE
                binding.llPopLeftBottom.rightIv.visibility = View.GONE
                val layoutParams =
                    binding.llPopLeftBottom.root.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = DensityUtils.dp(88) + (row + 1) * DensityUtils.dp(66)
                layoutParams.leftMargin = DensityUtils.dp(66)
                binding.llPopLeftBottom.root.layoutParams = layoutParams
                binding.llPopLeftBottom.tvTitle.text = product.testb
                binding.llPopLeftBottom.ivCardView.setOnClickListener {
                    FirstPayBDialog.show2(
                        PayModule.getFirstPayBName(if (LiveStateHolder.isInRoomOrLive()) "first_pay_v2" else "chat_first_pay_v2"),
                        manager = supportFragmentManager
                    )
                }
            }
            if (column == 1) {
                binding.llPopLeftBottom.root.visibility = View.GONE
                binding.llPopCenterBottom.root.visibility = View.VISIBLE
                binding.llPopRightBottom.root.visibility = View.GONE
                binding.llPopCenterBottom.leftIv.visibility = View.VISIBLE
                binding.llPopCenterBottom.rightIv.visibility = View.GONE
                val layoutParams =
                    binding.llPopCenterBottom.root.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = DensityUtils.dp(88) + (row + 1) * DensityUtils.dp(66)
                binding.llPopCenterBottom.root.layoutParams = layoutParams
                binding.llPopCenterBottom.tvTitle.text = product.testb
                binding.llPopCenterBottom.ivCardView.setOnClickListener {
                    FirstPayBDialog.show2(
                        PayModule.getFirstPayBName(if (LiveStateHolder.isInRoomOrLive()) "first_pay_v2" else "chat_first_pay_v2"),
                        manager = supportFragmentManager
                    )
                }
            }
            if (column == 2) {
                binding.llPopLeftBottom.root.visibility = View.GONE
                binding.llPopCenterBottom.root.visibility = View.GONE
                binding.llPopRightBottom.root.visibility = View.VISIBLE
                binding.llPopRightBottom.leftIv.visibility = View.GONE
                binding.llPopRightBottom.rightIv.visibility = View.VISIBLE
                val layoutParams =
                    binding.llPopRightBottom.root.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = DensityUtils.dp(88) + (row + 1) * DensityUtils.dp(66)
                layoutParams.rightMargin = DensityUtils.dp(66)
                binding.llPopRightBottom.root.layoutParams = layoutParams
                binding.llPopRightBottom.tvTitle.text = product.testb
                binding.llPopRightBottom.ivCardView.setOnClickListener {
                    FirstPayBDialog.show2(
                        PayModule.getFirstPayBName(if (LiveStateHolder.isInRoomOrLive()) "first_pay_v2" else "chat_first_pay_v2"),
                        manager = supportFragmentManager
                    )
                }
            }
        } else {
            binding.llPopLeftBottom.root.visibility = View.GONE
            binding.llPopCenterBottom.root.visibility = View.GONE
            binding.llPopRightBottom.root.visibility = View.GONE
        }
        // Set before the async fetch, so the commit button can pay for this product before its
        // alipay data arrives.
        currentProduct = product
        // Each selection refetches the alipay activity and overwrites mAgreement. The
        // select_product event is sent only from this callback, so it carries the operation tip.
        aliPayRepo.fetchAliPayActivity(product.id?: "") { payActivityBean, agreement ->
            mAgreement = agreement
            mHandler.post {
                payMethodAdapter?.apply {
                    list.firstOrNull { it.key == "alipay" }
                        ?.setAliPayTips(payActivityBean?.operationTip)
                }
                payMethodAdapter?.notifyDataSetChanged()
            }


            val eventTracker = SensorsTracker
            eventTracker.trackEvent(
                "select_product",
                SensorsModel.build()
                    .specific_commodity(product.name).commodity_ID(product.id).object_type("rose")
                    .title(eventTracker.pageTitle).commodity_price(product.price)
                    .operationTip(payActivityBean?.operationTip)
                    .default_price(isFirst)
            )

        }
    }

    override fun onPause() {
        super.onPause()
        ServiceLocator.get(LifecycleService::class.java)?.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        LogUtils2.d(TAG, "onResume")
        ServiceLocator.get(LifecycleService::class.java)?.onResume(this)
        // Returning from the WeChat pay flow resumes this activity. The result is checked here,
        // and only when doPay created the weixin manager.
        wxPayManager?.handleWxPayResult(isFirst)
        val eventTracker = SensorsTracker
        eventTracker.trackEvent(
            "element_show",
            SensorsModel.build().quick_buy_room_ID(getRoomId())
                .element_show_refer_page(eventTracker.referPage)
                .element_show_refer_event(ActionLogger.referEvent)
                .quick_buy_room_type(eventTracker.pageTitle)
        )

        ActionTracker.instance.track("/action/open_product") {
            put("tag", "PayRoseProductActivity")
        }
    }

    /**
     * "alipay" pays with type 0 and passes the agreement flag. "weixin" pays with type 1. Any
     * other key starts no payment, but the pay_rose_product flag is still set.
     */
    private fun doPay() {
        LogUtils2.d(TAG, "doPay : " + currentProduct?.toString())
        when (currentPayMethod?.key) {
            "alipay" -> {
                alipayManager = PayManager(this)
                alipayManager?.pay(
                    0,
                    PayData().product(currentProduct)
                        .checkResult(PayData.PayResultType.PrintToast)
                        .actionFrom(actionFrom)
                        .sceneId(sceneId).source(source)
                        .setIsAgreement(mAgreement?.isAgreement() == 1)
                        .payMethodKey(currentPayMethod?.key)
                )
            }
            "weixin" -> {
                wxPayManager = PayManager(this)
                wxPayManager?.pay(
                    1,
                    PayData().product(currentProduct)
                        .checkResult(PayData.PayResultType.PrintToast)
                        .actionFrom(actionFrom)
                        .sceneId(sceneId).source(source)
                        .payMethodKey(currentPayMethod?.key)
                )
            }
            else -> {}
        }
        PreferenceUtils.putBoolean(this, "pay_rose_product", true)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Uses the agreement button name only for alipay with an agreement and a non-empty name. Every
     * other case resets the text to the default recharge label.
     */
    override fun onSelected(payMethod: PayMethod?) {
        currentPayMethod = payMethod
        if (payMethod?.key == PayMethod.alipay.key && mAgreement?.isAgreement() == 1 && !StringUtils.isEmpty(
                mAgreement?.buttonName
            )
        ) {
            binding.btnCommit.text = mAgreement?.buttonName
        } else {
            binding.btnCommit.text = "立即充值"
        }
    }

    /**
     * Touches that no child view consumes reach this method and close the panel, for example taps
     * outside the sheet content.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        finish()
        return super.onTouchEvent(event)
    }

    @SuppressLint("SetTextI18n")
    private fun handleCountdown(time: Int) {
        if (time < 0) {
            binding.tvCountDownTitle.text = "玫瑰充值"
            binding.textCurrentRosePrivate.visibility = View.VISIBLE
        } else {
            binding.textCurrentRosePrivate.visibility = View.GONE
            val formatDuration = DateUtils.formatDuration(time.toLong() * 1000)
            binding.tvCountDownTitle.text = "充值可继续聊天，免费时长${formatDuration}后结束"
        }
    }

    private fun showCountdownUI() {
        binding.tvCountDownTitle.visibility = View.VISIBLE
        binding.textCurrentRosePrivate.visibility = View.GONE
        binding.textCurrentRose.visibility = View.GONE
    }

    private fun showLoading() {
        LoadingToast.show("加载中...")
    }

    private fun startObserver() {
        // Reloading products calls this again, and the flag stops a second observer from being
        // registered.
        if (!mFirstObserver) {
            return
        }
        // Observed with this activity as the lifecycle owner, so updates stop when the activity is
        // destroyed.
        TimerViewManager.getCountdown().observe(this) {
            handleCountdown(it)
        }

        mFirstObserver = false
    }

    /**
     * 充值面板浮窗 banner 曝光/点击打点
     */
    private fun floatingWindowOperation(type: String) {
        // The refer page comes from getReferPageFromVideo, so it is an empty string outside video
        // rooms.
        val eventTracker = SensorsTracker
        eventTracker.trackEvent(
            "floating_window_operation",
            SensorsModel.build().title(eventTracker.pageTitle)
                .refer_page(getReferPageFromVideo())
                .floating_window_operation_type(type).floating_window_type("充值面板-伊对老铁")
        )
    }
}
