/*
 * Connects an H5 page shown in a CustomWebView to the native app. The page calls the
 * @JavascriptInterface methods, which WebView runs off the UI thread; they read app state, start
 * screens, payments, shares and live-room entry, or post EventBus events. Replies go back through
 * webView.loadFunction(name, payload), usually moved onto the UI thread first. The init block
 * subscribes the object to EventBus so native events can be forwarded to the page, and release()
 * undoes that. The host should call setCustomWebView and setWebAppFunImplListener before the page
 * starts calling in; until then, and after release, every reply and listener call is silently
 * skipped.
 */
package com.daltavia.ui.webview.manager

import org.greenrobot.eventbus.Subscribe
import androidx.annotation.Keep
import app.abtest.AbTestManager
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import app.network3.NetworkManager
import apierror.ErrorMessageHelper
import app.delegate.ActivityStateChecker
import app.LiveRoomProvider
import auth.AuthTokenManager
import util.ContextUtils
import base.IdentityHelper
import textutil.TextUtil
import call.CallStateManager
import callevent.EventShowVoiceVideoDialog
import auth.AuthStatus as ZhimaAuthStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obrovan.core.common.utils.AppUtil
import channel.ChannelUtil
import com.obrovan.core.common.utils.TimeUtil
import com.obrovan.core.common.utils.ToastHelper
import com.obrovan.core.liveroom.event.EventCheckGaldeToFloat
import com.obrovan.core.liveroom.event.EventFinishClass
import com.obrovan.core.liveroom.event.EventNotificationH5FloatState
import com.obrovan.core.liveroom.event.EventOpenGaldeToFloat
import com.obrovan.core.liveroom.repo.bean.LiveLoadH5FunBean
import com.obrovan.core.uikit.component.UiKitTextDialog
import com.daltavia.feature.moment.common.bean.RecommendEntity
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventShowBlindDateTab
import com.daltavia.event.EventWxRebindResult
import com.daltavia.event.EventWxRequestMerchantTransferIntent
import com.daltavia.feature.live.singleteam.bean.event.WebPeachCount
import com.daltavia.feature.member.tvplay.bean.WebOpenPlayerBean
import com.daltavia.feature.member.tvplay.ui.TVPlayActivity
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.SayHelloResponse
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getComFromPage
import com.daltavia.model.ext.getLocalRegister
import com.daltavia.ui.gift.bean.EventH5OpenGiftView
import com.daltavia.ui.gift.bean.EventSendGiftH5
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.home.TabHomeFragment
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.business.quadelio.bean.SendSelfGiftDialogEvent
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.pk_live.bean.getPageName
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.logout.AuditStatusActivity
import com.daltavia.ui.logout.bean.LogoutReasonEntity
import com.daltavia.ui.matchmaker.CupidAgreementActivity
import com.daltavia.ui.me.UploadAvatarActivity
import com.daltavia.ui.me.bean.Member
import com.daltavia.ui.me.bean.Order
import com.daltavia.ui.message.activity.RelationshipActivity
import com.daltavia.ui.message.activity.RelationshipEscalationActivity
import com.daltavia.ui.moment.bean.H5SayHelloBean
import com.daltavia.ui.pay.bean.Product
import com.daltavia.ui.pay.module.bean.PayData
import com.daltavia.ui.picture_viewer.SendPhotoActivity
import com.daltavia.ui.share.ShareMomentDialog
import com.daltavia.ui.share.bean.ShareConfigEntity
import com.daltavia.ui.share.bean.ShareFriendsData
import com.daltavia.ui.wallet.UploadingCardActivity
import com.daltavia.ui.wallet.bean.ClientInfo
import com.daltavia.ui.webview.container.BaseWebViewActivity
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.ui.webview.entity.CalendarReminderEntity
import com.daltavia.ui.webview.entity.CommonWebEntity
import com.daltavia.ui.webview.entity.DCardCertificationEntity
import com.daltavia.ui.webview.entity.EncryptMethodEntity
import com.daltavia.ui.webview.entity.EnterRoomEntity
import com.daltavia.ui.webview.entity.FromH5PayInfo
import com.daltavia.ui.webview.entity.H5ShowQuadeLioBean
import com.daltavia.ui.webview.entity.RelationShipBinDingEntity
import com.daltavia.ui.webview.entity.RelationShipEntity
import com.daltavia.ui.webview.entity.RenewBrandBean
import com.daltavia.ui.webview.entity.WebNavData
import com.daltavia.ui.webview.entity.WebToken
import com.daltavia.ui.webview.manager.bean.H5PayCallbackBean
import com.daltavia.ui.webview.view.CustomWebView
import com.daltavia.utils.AppHelper
import com.daltavia.utils.BitmapSaveUtil
import com.daltavia.utils.HarmonyWxUtils
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LiveEventHub
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PackageUtils
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.RsaUtil
import com.daltavia.utils.V3ConfigUtil
import app.relation2.MessageConverter
import json.JsonUtil
import device.DeviceHelper
import gameevent.EventCloseCardGame
import gameevent.EventCloseGiftChallengeFloat
import giftbox.GiftBoxTargets
import gift.result.EventSentGlandResult
import gift.result.GiftConsumeParams
import webview2.H5Urls
import helper.JsonConverter
import util.NumberParser
import homeevent.EventHomeTabRelocate
import image.ImageLoader
import imdata.ImCallbackData
import callback.ResultCallback
import imconfig.ImConfig
import events.EventCallback2
import imdata.ChatPayload
import im.ImManager
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import livestate.LiveRoomState
import livestatus.LiveStatus
import live.gift.scene.LoggerProvider
import live.gift.scene.LiveRoomRouter
import listener.WebAppFunImplListener
import me.daltavia.R
import opener.OpenUtils
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.pay.PayManager
import paycallback.PayResultCallback
import app.event.peach.PeachCountEvent
import app.event.peach.PeachCountSyncEvent
import app.event.peach.PeachEmptyEvent
import app.permission.PermissionManager
import app.share2.ThirdPartyAppSupport
import authdialog.AuthDialogLauncher
import reddot.EventRefreshRedDot
import router.Router
import navigation.NavigationOptions
import sayhello.SayHelloEvent
import sayhello.SayHelloSyncEvent
import sayhelloapi.SayHelloApi
import scene.AuthScene
import zj.SensorsTracker
import service.ServiceLocator
import share.ShareHelper
import stage.StageMemberHolder
import stat.StatService
import storage.StorageManager
import text.StrUtil
import thread.postOnMainThread
import thread.runOnMainThread
import track.PayTracker
import com.obrovan.core.common.utils.ToastUtil
import toolkit.WxApiFactory
import app.url.WebUrl
import webhelper.WebLocalData
import webhelper.WebSystemHelper
import webhelper.WebUrlChecker

/**
 * The activity is nullable, and most members use ?. on it. The direct-pay and client-info paths
 * use !! on it, so they need a live host. checkResult is passed unchanged into the PayData built
 * by aliPays and weixinPay. The class is open so a host can override the bridge methods marked
 * open.
 */
open class WebFunManager(private val activity: AppCompatActivity?, private var checkResult: PayData.PayResultType?) {

    /**
     * Written only by web_vip_expire_time when the page reports it, and read by the host through
     * currentVipExpireTime.
     */
    var vipExpireTime: String? = null
    /**
     * Written by web_page_type from the page and read back through currentWebPageType.
     */
    var webPageType: String? = null
    /**
     * Null until setCustomWebView runs and again after release. Every use goes through ?., so a
     * page callback that arrives while it is null is dropped without error.
     */
    private var webView: CustomWebView? = null
    /**
     * Set to true by aliPays and to false by weixinPay, so it records which direct-pay path ran
     * last.
     */
    var isAliPay = false
    /**
     * Assigned only in aliPays. It holds a Product whose only field set is the id.
     */
    var product: Product? = null
    /**
     * Holds the PayManager from the latest weixinPay call, so handleWxPayResult can hand the
     * WeChat result back to the same manager that started the payment. Each new weixinPay call
     * replaces it.
     */
    internal var wxPayManager: PayManager? = null
    var funImplListener: WebAppFunImplListener? = null
    /**
     * Parsed from the page in web_sayHello and read by receiveEventMomentSayHelloApi. It is set
     * back to null once the say-hello request ends, whether it succeeds or fails.
     */
    private var sayHelloBean: H5SayHelloBean? = null
    /**
     * Set by web_gotoFamilyRecommendRoom or web_gotoFamilyTaskRecommendRoom.
     * receiveFinishClassEvent matches it against incoming class tags to decide whether to finish
     * the host.
     */
    var recommendScene: String? = null
    /**
     * Time of the last route passed through web_enter_router_common, used there to drop repeat
     * calls that arrive within 500 ms.
     */
    var lastNavTime: Long = 0
    /**
     * Room id recorded by join_zyim_room. It lets a repeat join of the same room reply at once,
     * and lets exitJoinedZyimRoom leave the room. exit_zyim_room clears it.
     */
    var joinedZyimRoomId: String? = null
    /**
     * Event name from the last web_wxPaymentAuth call. onEventWxRequestMerchantTransferIntent
     * pushes results only while it is set. Nothing clears it, so later results reuse the same
     * name.
     */
    private var wxCallbackEvent: String? = null

    /**
     * List stored by web_shareConfig. web_showSharePage does nothing until this holds at least one
     * entry.
     */
    private var shareConfig: List<String>? = null

    private val tag: String = WebFunManager::class.java.simpleName

    /**
     * Marks a pending say-hello flow. -1 means none is pending. web_sayHello stores the current
     * millis here, and receiveEventMomentSayHelloApi calls the API only for an event carrying this
     * exact time. A successful greeting resets it to -1.
     */
    private var sayHelloEventTime: Long = -1

    init {
        EventBusManager.register(this)
    }

    /**
     * A single shared instance, so joinZyimRoom and exit_zyim_room add and remove the same
     * listener object. Each incoming chat message has its text pushed to the page function
     * zy_h5_room_msg on the host's UI thread.
     */
    private val zyimMessageListener =
            object : EventCallback2<ChatPayload> {
                override fun onEvent(t: ChatPayload) {
                    getHostActivity()?.runOnUiThread {
                        webView?.loadFunction("zy_h5_room_msg", t.text())
                    }
                }
            }

    /**
     * Drops the view, the WeChat pay manager and the listener, so late callbacks become no-ops.
     * Any exception from unregistering, for example when the object is not registered, is
     * swallowed. Leaving an IM room is handled separately by exitJoinedZyimRoom.
     */
    fun release() {
        webView = null
        wxPayManager = null
        funImplListener = null
        try {
            EventBusManager.unregister(this)
        } catch (exception: Exception) {
        }
    }

    fun getHostActivity(): AppCompatActivity? {
        return activity
    }

    fun currentWebPageType(): String? {
        return webPageType
    }

    fun currentVipExpireTime(): String? {
        return vipExpireTime
    }

    /**
     * 支付宝直接充值
     */
    fun aliPays(
        productId: String?,
        payType: String? = Order.PAY_MODE,
        source: String? = null,
        isVip: Boolean = false,
        traceId: String? = null,
        cb: (success: Boolean) -> Unit = { },
    ) {
        // Builds a Product carrying only the id and keeps it in this.product. It then builds
        // PayData with the "alipay" method key, the constructor's checkResult and the given scene
        // fields, and starts payment mode 0 on a PayManager that is not kept. The callback reports
        // true only from onSuccess; cancel and failure both report false. The activity must be
        // non-null here.
        isAliPay = true
        LogUtils2.i(tag, "aliPay :: productId = $productId, payType = $payType")
        val payManager = PayManager(activity!!)
        val product = Product()
        product.id = productId
        this.product = product
        val payData =
                PayData.build()
                        .product(product)
                        .checkResult(checkResult)
                        .payMethodKey("alipay")
                        .payType(payType)
                        .source(source)
                        .isVip(isVip)
                        .traceId(traceId)
                        .callback(
                                object : PayResultCallback {
                                    override fun onCancel() {
                                        cb.invoke(false)
                                    }

                                    override fun onSuccess(data: PayData?) {
                                        cb.invoke(true)
                                    }

                                    override fun onFailed(code: PayData.PayErrorCode) {
                                        cb.invoke(false)
                                    }
                                },
                        )
        // Unlike weixinPay, this PayManager lives only in this call, so handleWxPayResult never
        // reaches it.
        payManager.pay(0, payData)
    }

    /**
     * 微信直充
     */
    fun weixinPay(
        productId: String?,
        source: String? = null,
        paySource: String? = null,
        traceId: String? = null,
        cb: (success: Boolean) -> Unit = { },
    ) {
        // An empty product id stops here: the error is tracked with the source and trace id, a
        // toast is shown, and cb gets false. In that case no PayManager is created and
        // wxPayManager keeps its previous value.
        isAliPay = false
        if (TextUtil.isEmpty(productId)) {
            PayTracker.trackPayError("weixin", "product_id为空", source, traceId)
            ToastUtil.show(R.string.toast_product_id_empty)
            cb.invoke(false)
            return
        }
        // Kept in the field so handleWxPayResult can later forward the result for this payment.
        // Mode 1 is used below, and the callback maps results the same way as aliPays.
        wxPayManager = PayManager(activity!!)
        val product = Product()
        product.id = productId
        val payData =
                PayData.build()
                        .product(product)
                        .source(source)
                        .paySource(paySource)
                        .checkResult(checkResult)
                        .payMethodKey("weixin")
                        .traceId(traceId)
                        .callback(
                                object : PayResultCallback {
                                    override fun onCancel() {
                                        cb.invoke(false)
                                    }

                                    override fun onSuccess(data: PayData?) {
                                        cb.invoke(true)
                                    }

                                    override fun onFailed(code: PayData.PayErrorCode) {
                                        cb.invoke(false)
                                    }
                                },
                        )
        wxPayManager?.pay(1, payData)
    }

    /**
     * H5 获取 Auth Token，本地无 uid 或 token 时不处理
     */
    fun getAuthToken() {
        // Replies only when the locally stored registration has both a user_id and a token. The
        // token is refreshed first, and the fresh value is then pushed to the fixed page function
        // setAuthToken. Without a registration the page gets no reply at all.
        val register = getLocalRegister()
        LogUtils2.i(
                tag,
                "DetailWebAppInterface -> getAuthToken :: register user id = ${register?.user_id}",
        )
        if (!TextUtil.isEmpty(register?.user_id) && !TextUtil.isEmpty(register?.token)) {
            AuthTokenManager.refreshToken {
                webView?.loadFunction("setAuthToken", AuthTokenManager.getToken())
                LogUtils2.i(tag, "getAuthToken :: token updated")
            }
        }
    }

    /**
     * Same checks and refresh as getAuthToken, but the token goes to the page function named by
     * pData. This lets web_getAuthInfo choose its own callback.
     */
    fun sendAuthToken(pData: String?) {
        val register = getLocalRegister()
        LogUtils2.i(
                tag,
                "getAuthToken :: register, user_id = ${register?.user_id}",
        )
        if (!TextUtil.isEmpty(register?.user_id) && !TextUtil.isEmpty(register?.token)) {
            AuthTokenManager.refreshToken {
                webView?.loadFunction(pData, AuthTokenManager.getToken())
                LogUtils2.i(tag, "getAuthToken :: token updated")
            }
        }
    }

    /**
     * Returns a (page name, room id) pair for the first matching case, in this order: video room,
     * audio room, a live MelveRenActivity, PK room. It returns null when the activity is null or
     * no case matches. For example, in an audio room with id "r1" it returns
     * (room.getComFromPage(), "r1"). web_enter_momentPage uses the two halves as come_from_page
     * and scene_id.
     */
    fun getPageSceneInfo(): Pair<String?, String?>? {
        var pair: Pair<String?, String?>? = null
        activity?.let {
            when {
                LiveRoomState.isInVideoRoom() -> {
                    val room = LiveRoomState.getVideoRoom()
                    pair = Pair("page_live_video_room", room?.room_id)
                }

                LiveRoomState.isInAudioRoom() -> {
                    val room = LiveRoomState.getAudioRoom()
                    pair = Pair(room?.getComFromPage(), room?.room_id)
                }

                ActivityStateChecker.hasActivity(MelveRenActivity::class.java) -> {
                    val room = LiveRoomProvider.getMelveRenRoom(activity)
                    pair = Pair("page_love_video", room?.room_id)
                }

                LiveRoomState.isInPkRoom() -> {
                    val room = LiveRoomState.getPkLiveRoom()
                    pair = Pair(room?.getPageName(), room?.room_id)
                }
            }
        }
        return pair
    }

    /**
     * A known male member gets the blind-date H5 page opened. Anyone else, including when no
     * member is loaded, gets an event asking to show the video blind-date tab. In both cases the
     * host activity is finished afterwards.
     */
    fun gotoBlindDateTab() {
        val mine = ExtCurrentMember.mine(activity)
        if (mine != null && mine.isMale()) {
            OpenUtils.openWebView(activity, H5Urls.getBlindDateUrl())
        } else {
            activity?.runOnUiThread {
                EventBusManager.post(EventShowBlindDateTab(EventShowBlindDateTab.TabType.VIDEO_BLIND_DATE))
            }
        }
        activity?.finish()
    }

    /**
     * Does nothing when weixinPay has not run since construction, or after release cleared the
     * manager.
     */
    fun handleWxPayResult() {
        LogUtils2.i(
            "DetailWebViewActivity",
            "WebFunManager -> handleWxPayResult :: wxPayManager = $wxPayManager"
        )
        wxPayManager?.handleWxPayResult()
    }

    /**
     * Leaves the room only if join_zyim_room recorded one; otherwise nothing happens.
     */
    fun exitJoinedZyimRoom() {
        joinedZyimRoomId?.let { exit_zyim_room(it) }
    }

    /**
     * Sends a JSON object with one boolean, e.g. {"result":true}, to the page function
     * purchase_garland_callback. It is driven by onUpdateGarland.
     */
    fun notifyGarlandResult(success: Boolean) {
        val map = mapOf("result" to success)
        val result = JsonConverter.toJson(map)
        webView?.loadFunction("purchase_garland_callback", result)
    }

    /**
     * 统一的 H5 callback 发送方法，事件格式为 { event: 事件名称, data: 事件数据 }
     *
     * @param event 事件名称
     * @param data 事件数据（Map格式，会自动转换为JSON）
     */
    fun pushToH5(event: String, data: Map<String, Any?>?) {
        // Example: pushToH5("bindWeChatResult", mapOf("code" to 0, "msg" to "")) sends
        // {"event":"bindWeChatResult","data":{"code":0,"msg":""}}. With null data the "data" key
        // is left out. The payload is built on the calling thread and only delivered on the UI
        // thread. Any exception while building it is logged, and nothing is sent.
        try {
            val jsonObject = JSONObject().apply {
                put("event", event)
                if (data != null) {
                    put("data", JSONObject(data))
                }
            }
            val payload = jsonObject.toString()

            LogUtils2.i(
                tag,
                "pushToH5 :: event = $event, payload = $payload"
            )
            // 调用统一的回调名称
            activity?.runOnUiThread {
                webView?.loadFunction("yd_native_callback", payload)
            }
        } catch (e: Exception) {
            LogUtils2.e(tag, "pushToH5 error: ${e.message}")
        }
    }

    /**
     * Must be set before the page expects replies. Every loadFunction call in this class reads
     * this field at the moment it runs.
     */
    fun setCustomWebView(customWebView: CustomWebView?) {
        webView = customWebView
    }

    fun setWebAppFunImplListener(webAppFunImplListener: WebAppFunImplListener?) {
        funImplListener = webAppFunImplListener
    }

    /**
     * Unlike gotoBlindDateTab, this has no gender branch: it always posts the seven-friends tab
     * event and then finishes the host.
     */
    fun gotoSevenFriendsTab() {
        activity?.runOnUiThread {
            EventBusManager.post(EventShowBlindDateTab(EventShowBlindDateTab.TabType.SEVEN_MAKE_FRIENDS))
        }
        activity?.finish()
    }

    /**
     * Builds a session webpage share. Its URL is the invite-register URL with the current member
     * id appended, and its image is the bundled invite drawable. No share happens when the
     * activity is null.
     */
    fun shareInviteNewUser() {
        val data = ShareFriendsData()
        data.share_type = ShareFriendsData.ShareType.WEBPAGE
        val mine = ExtCurrentMember.mine(activity)
        data.webpage_url = H5Urls.getInviteRegisterUrl() + mine?.id
        data.share_scene = ShareFriendsData.ShareScene.SESSION
        data.title = "邀请你注册${AppUtil.getAppName()}"
        data.description = "快来注册${AppUtil.getAppName()}，一起交友畅聊"
        data.image_bitmap = BitmapFactory.decodeResource(activity?.resources, R.drawable.img_invite_share)
        val shareHelper = activity?.let { ShareHelper(it) }
        shareHelper?.setShareSource(ShareHelper.ShareSource.OTHER)
        shareHelper?.share(data)
    }

    /**
     * Fields resolve in order: the page's JSON first, then the app_share_mini_card entry of the
     * stored V3 config. The title falls back last to the app name. A shareType of "wx_circle"
     * becomes a timeline image share; any other value becomes a session mini-program share. The
     * page's webpage_url is copied only when it is non-empty.
     */
    fun shareToWechat(shareType: String?, shareJson: String?) {
        if (TextUtil.isEmpty(shareJson)) {
            return
        }
        if (activity == null) {
            return
        }
        val config = PreferenceUtils.getV3ModuleConfig(activity)
        val dataJson = JsonConverter.fromJson(shareJson, ShareFriendsData::class.java)
        val data = ShareFriendsData()
        data.title =
                dataJson?.title
                        ?: config?.getApp_share_mini_card()?.title ?: AppUtil.getAppName().toString()

        data.description =
                dataJson?.description ?: config?.getApp_share_mini_card()?.description

        data.image_url = dataJson?.image_url ?: config?.getApp_share_mini_card()?.image_url

        // The if-expression assigns share_scene as a side effect while it picks share_type, so
        // scene and type always change together.
        data.share_type = if (shareType == "wx_circle") {
            data.share_scene = ShareFriendsData.ShareScene.TIMELINE
            ShareFriendsData.ShareType.IMG
        } else {
            data.share_scene = ShareFriendsData.ShareScene.SESSION
            ShareFriendsData.ShareType.MINI_PROGRAM
        }
        data.mini_program_path = dataJson?.mini_program_path
        if (!TextUtil.isEmpty(dataJson?.webpage_url)) {
            data.webpage_url = dataJson?.webpage_url ?: ""
        }
        val shareHelper = ShareHelper(activity)
        shareHelper.setShareSource(ShareHelper.ShareSource.OTHER)
        shareHelper.share(data)
    }

    @JavascriptInterface
    @Keep
    fun app_local_data(json: String?) {
        // The page's data is stored under whatever key the current view returns from
        // localDataKey().
        WebLocalData.saveLocalData(webView?.localDataKey(), json)
    }

    @JavascriptInterface
    fun app_voice_video_call(json: String?) {
        // Reads target_id and roomMode, with missing keys read as empty strings. It then starts a
        // one-to-one MelveRen call after 200 ms on the main thread. The call is started from
        // AppUtil's current activity, not from this host.
        if (json == null) {
            return
        }
        val jSONObject = JSONObject(json)
        val memberId = jSONObject.optString("target_id")
        val roomMode = jSONObject.optString("roomMode")
        val source = jSONObject.optString("source")
        postOnMainThread(200L) {
            MelveRenActivity.startMelveRen(
                    AppUtil.getCurrentActivity(),
                    memberId,
                    roomMode,
                    0,
                    "chat_one_to_one",
                    sceneId = "WebFunManager_scene",
            )
        }
    }

    @JavascriptInterface
    fun app_voice_video_dialog() {
        EventBusManager.post(EventShowVoiceVideoDialog())
    }

    @JavascriptInterface
    fun approveCupidApply(applyId: Int) {
        LogUtils2.i(tag, "DetailWebAppInterface -> approveCupidApply :: applyId = $applyId")
        funImplListener?.approveCupidApply(applyId)
    }

    /**
     * The event carries the page function name in data and the flag in showFloat. Both are turned
     * into strings before the call, and any exception is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun checkGaldeToFloat(event: EventNotificationH5FloatState) {
        try {
            webView?.loadFunction(
                    event.data.toString(),
                    event.showFloat.toString()
            )
        } catch (e: Exception) {
        }
    }

    @JavascriptInterface
    fun check_room_pk_float(data: String?) {
        EventBusManager.post(EventCheckGaldeToFloat(data))
    }

    @JavascriptInterface
    fun closeGiftChallengeFloat() {
        EventBusManager.post(EventCloseGiftChallengeFloat())
    }

    @JavascriptInterface
    fun closeGaldeToFloat() {
        // Uses the same event type as openGaldeToFloat, but with an empty URL and false, which
        // signals closing instead of opening.
        EventBusManager.post(EventOpenGaldeToFloat("", false))
    }

    @JavascriptInterface
    fun close_card_game() {
        EventBusManager.post(EventCloseCardGame())
    }

    @JavascriptInterface
    fun downloadApk(apkUrl: String) {
        LogUtils2.i(tag, "DetailWebAppInterface -> downloadApk :: apkUrl = $apkUrl")
        AppHelper.downloadApk(activity)
    }

    @JavascriptInterface
    fun encryptedText(data: String?) {
        // Expects {"text": ..., "callbackName": ...}. The text is encoded as a member identity and
        // the result goes to callbackName; a null encoding is sent as an empty string. No reply is
        // sent when the data does not parse into a JSON object.
        val jSONObject = JsonConverter.toJsonObject(data)
        val text = jSONObject?.optString("text")
        val callbackName = jSONObject?.optString("callbackName")
        activity?.runOnUiThread {
            text?.let { textId ->
                webView?.loadFunction(
                        callbackName,
                        IdentityHelper.encode(textId, IdentityHelper.IdentityType.MEMBER) ?: ""
                )
            }
        }
    }

    @JavascriptInterface
    fun enterRoom(data: String?) {
        // All three of room_id, scene and url must be non-empty, or the call is ignored.
        val entity = JsonConverter.fromJson(data, EnterRoomEntity::class.java)
        if (entity == null ||
                        TextUtil.isEmpty(entity.room_id) ||
                        TextUtil.isEmpty(entity.scene) ||
                        TextUtil.isEmpty(entity.url)
        ) {
            return
        }
        // The id is compared with the current video, PK, audio and small-team rooms. The small
        // team is matched on small_team_id, not room_id.
        val roomId = entity.room_id.toString()
        val videoRoom = LiveRoomProvider.getVideoRoom(activity)
        val pkRoom = LiveRoomState.getPkLiveRoom()
        val audioRoom = LiveRoomState.getAudioRoom()
        val syriVel = LiveRoomProvider.getSyriVel(activity)
        // 当前对应 roomId
        val sameVideoRoom = videoRoom != null && videoRoom.room_id == roomId
        val samePkRoom = pkRoom != null && pkRoom.room_id == roomId
        val sameAudioRoom = audioRoom != null && audioRoom.room_id == roomId
        val sameSyriVelRoom =
                syriVel != null && syriVel.small_team_id == roomId
        // Already in the requested room: instead of reopening it, the H5 container is finished and
        // the URL is posted as a WebUrl event.
        if (sameVideoRoom || samePkRoom || sameAudioRoom || sameSyriVelRoom) {
            // 同房间
            activity?.finish()
            EventBusManager.post(WebUrl(entity.url))
            return
        }
        // Scenes map to three openers: a plain Room through LiveRouter, a PkLiveRoom through
        // enterPkLiveRoom, or startVideoRoom by id. "small_team" opens through openSyriVel. Any
        // unlisted scene is ignored.
        when (entity.scene) {
            "five_audio",
            "seven_love",
            "seven_angle",
            "seven_friend",
            "sweetheart" -> {
                val room = Room()
                room.room_id = entity.room_id
                LiveRouter.openRoom(
                        activity,
                        room,
                        VideoRoomExt.build("H5页面")
                                .setIsH5EnterLiveRoom(entity.url),
                )
            }

            "video_hall",
            "pk_audio",
            "pk_video" -> {
                enterPkLiveRoom(entity)
            }

            "three_video_private",
            "three_audio",
            "three_video_public" -> {
                val ext =
                        VideoRoomExt.build("H5页面")
                                .setIsH5EnterLiveRoom(entity.url)
                LiveRouter.startVideoRoom(
                        activity,
                        entity.room_id,
                        ext
                )
            }

            "small_team" -> {
                activity?.let { LiveRouter.openSyriVel(it, entity.room_id, null, null) }
            }

            else -> {}
        }
    }

    private fun enterPkLiveRoom(entity: EnterRoomEntity?) {
        // Turns the scene into a PK room type: "pk_audio" gives "111", "pk_video" gives "110", and
        // anything else, which includes "video_hall", gives "113". The entered URL is attached
        // through setIsH5EnterLiveRoom like the other openers.
        val roomType =
                if (entity?.scene == "pk_audio") {
                    "111"
                } else if (entity?.scene == "pk_video") {
                    "110"
                } else {
                    "113"
                }
        val room = PkLiveRoom().apply {
            room_id = entity?.room_id
        }
        LiveRoomRouter.openRoom(
                activity,
                room,
                VideoRoomExt.build("H5页面")
                        .setIsH5EnterLiveRoom(entity?.url)
                        .setPkRoomType(roomType),
        )
    }

    @JavascriptInterface
    fun exit_zyim_room(roomId: String) {
        // Nothing happens when the IM feature is disabled, and joinedZyimRoomId then keeps its
        // value. When it is enabled, the room is left, the shared message listener is removed, and
        // the record is cleared.
        if (ImConfig.isEnabled()) {
            ImManager.getService()?.exitChatRoom(roomId)
            ImManager.getService()?.removeMessageListener(zyimMessageListener)
            joinedZyimRoomId = null
        }
    }

    @JavascriptInterface
    fun getAuthorizationToken() {
        getAuthToken()
    }

    @JavascriptInterface
    fun getClientInfo(): String {
        // Returns its value synchronously to JavaScript. An empty string comes back when the
        // current page URL fails WebUrlChecker.isSafeUrl.
        if (!WebUrlChecker.isSafeUrl(webView?.currentUrl())) {
            LogUtils2.e(tag, "getClientInfo :: unSafe call")
            return ""
        }
        val mClientInfo = ClientInfo(activity!!)
        // The member's token is blanked before serialising, so the returned JSON carries the
        // profile without it. Device id and phone fields are added as payParams.
        if (mClientInfo.current_member != null) {
            mClientInfo.current_member.token = ""
        }
        mClientInfo.payParams =
                (ClientInfo.PayParams().apply {
                    device_id = DeviceHelper.getDeviceId()
                    blind_mobile = DeviceHelper.getBlindMobile()
                    confused_mobile_list = DeviceHelper.getConfusedMobileList(blind_mobile)
                })
        val result = JsonConverter.toJson(mClientInfo)
        LogUtils2.d(tag, "getClientInfo :: result = $result")
        return result
    }

    @JavascriptInterface
    fun getCupidAgreementActivity() {
        LogUtils2.i(tag, "DetailWebAppInterface -> getCupidAgreementActivity ::")
        activity?.startActivity(Intent(activity, CupidAgreementActivity::class.java))
    }

    @JavascriptInterface
    fun getGetuiCid(): String {
        // Returns the stored id only while the "getui_cid_uploaded" flag is false and the id is
        // non-empty. Otherwise it returns an empty string.
        val getuiCid = PreferenceUtils.getString(activity, "getui_cid", "")
        val isUploaded = PreferenceUtils.getBoolean(activity, "getui_cid_uploaded", false)
        LogUtils2.i(tag, "getGetuiCid :: CID uploaded = $isUploaded")
        return if (!isUploaded && !TextUtil.isEmpty(getuiCid)) {
            getuiCid ?: ""
        } else {
            ""
        }
    }

    @JavascriptInterface
    fun getLiveRoom(): String {
        // Serialises the first room found, in the order video, PK, audio, small team. It returns
        // an empty string when the user is in none of them.
        val videoRoom = LiveRoomProvider.getVideoRoom(activity)
        if (videoRoom != null) {
            return JsonConverter.toJson(videoRoom)
        }
        val pkRoom = LiveRoomState.getPkLiveRoom()
        if (pkRoom != null) {
            return JsonConverter.toJson(pkRoom)
        }
        val audioRoom = LiveRoomState.getAudioRoom()
        if (audioRoom != null) {
            return JsonConverter.toJson(audioRoom)
        }
        val syriVel = LiveRoomProvider.getSyriVel(activity)
        return if (syriVel != null) {
            JsonConverter.toJson(syriVel)
        } else ""
    }

    @JavascriptInterface
    fun getPlatformInfo(): String {
        // unique_id is always sent empty. channel_key is left out when no channel is found or the
        // activity is null. api_key always comes from H5Urls.
        val `object` = HashMap<String, String?>()
        `object`["unique_id"] = ""
        val channelKey = activity?.let { ChannelUtil.getChannel(it) } ?: ""
        if (!TextUtil.isEmpty(channelKey)) {
            `object`["channel_key"] = channelKey
        }
        val apiKey = H5Urls.getApiKey()
        `object`["api_key"] = apiKey
        return JSONObject(`object`).toString()
    }

    @JavascriptInterface
    fun getRoomOnStageMember(funName: String?) {
        // The stage member list is read on the calling thread and passed as-is to the page
        // function named funName.
        val onlineMemberList = StageMemberHolder.getOnStageMembers()
        activity?.runOnUiThread { webView?.loadFunction(funName, onlineMemberList) }
    }

    @JavascriptInterface
    open fun getSensorsProperties(funcName: String?) {
        LogUtils2.i(tag, "invoke getSensorsProperties,funcName:$funcName")
        // Replies with {"lastTitle": ..., "lastUrl": ...} taken from SensorsTracker, sent to the
        // page function named funcName.
        val jsonObject = JSONObject()
        jsonObject.put("lastTitle", SensorsTracker.getLastTitle())
        jsonObject.put("lastUrl", SensorsTracker.getLastUrl())
        activity?.runOnUiThread { webView?.loadFunction(funcName, jsonObject.toString()) }
    }

    @JavascriptInterface
    open fun getTopNoContentHeight() {
        funImplListener?.getTopNoContentHeight()
    }

    @JavascriptInterface
    fun get_singles_medal(data: String?) {
        // Here the argument is the page callback name, not a payload. The singles medal config is
        // sent as JSON only when the current URL passes the URL check. Otherwise the call is just
        // logged and the page gets no reply.
        if (WebUrlChecker.isSafeUrl(webView?.currentUrl())) {
            activity?.runOnUiThread {
                webView?.loadFunction(
                        data,
                        JsonConverter.toJson(V3ConfigUtil.getConfiguration()?.new_singles_config?.singles_medal)
                )
            }
        } else {
            LogUtils2.e(tag, "get_singles_medal :: unSafe call")
        }
    }

    @JavascriptInterface
    fun get_targets_from_giftbox(funName: String?) {
        // Each gift-box target becomes {"id","avatar","nickname"}, with null fields sent as empty
        // strings. An empty target list replies with "[]".
        val jSONArray = JSONArray()
        for (member in GiftBoxTargets.getMembers()) {
            val jSONObject = JSONObject()
            jSONObject.put("id", member.member_id ?: "")
            jSONObject.put("avatar", member.avatar_url ?: "")
            jSONObject.put("nickname", member.nickname ?: "")
            jSONArray.put(jSONObject)
        }
        activity?.runOnUiThread { webView?.loadFunction(funName, jSONArray.toString()) }
    }

    @JavascriptInterface
    fun goBack() {
        funImplListener?.goBack()
    }

    @JavascriptInterface
    fun goLogoutAccount(logoutReason: String?) {
        // The reason JSON is parsed into a LogoutReasonEntity and attached as the "logout_reason"
        // extra. With a null reason the audit screen opens without it.
        val intent = Intent(activity, AuditStatusActivity::class.java)
        if (logoutReason != null) {
            intent.putExtra(
                    "logout_reason",
                    JsonConverter.fromJson(logoutReason, LogoutReasonEntity::class.java)
            )
        }
        activity?.startActivity(intent)
    }

    @JavascriptInterface
    fun goToMemberDetail(memberid: String?) {
        OpenUtils.openMemberDetail(activity, memberid, null)
    }

    @JavascriptInterface
    fun gotoCertifation() {
        // Reads the member through the application context, so it does not depend on the host
        // activity. A PASS status only shows a toast; any other status opens the biometric auth
        // dialog.
        val mine = ExtCurrentMember.mine(AppUtil.getContext())
        if (mine.zhima_auth == ZhimaAuthStatus.PASS) {
            ToastUtil.show("已认证")
        } else {
            AuthDialogLauncher.launch(activity, AuthScene.RP_BIO_ONLY, true)
        }
    }

    @JavascriptInterface
    fun gotoConversation(conversationId: String?) {
        LogUtils2.i(
                tag,
                "DetailWebAppInterface -> gotoConversation :: conversationId = $conversationId"
        )
        MessageConverter.openConversation(activity, conversationId)
    }

    @JavascriptInterface
    fun is_use_zyim(): Boolean {
        // True only when both the IM feature and its H5 switch are on.
        return ImConfig.isEnabled() && ImConfig.isH5Enabled()
    }

    @JavascriptInterface
    fun join_zyim_room(roomId: String) {
        // With IM disabled the call is ignored and the page gets no join status. A repeat call for
        // the room already recorded answers "1" at once, without entering the room again.
        if (ImConfig.isEnabled()) {
            if (joinedZyimRoomId == roomId) {
                webView?.loadFunction("zy_h5_room_join_status", "1")
                return
            }
            // The id is recorded before the join result is known. joinZyimRoom then reports "1" or
            // "0" to the page when it completes.
            joinedZyimRoomId = roomId
            joinZyimRoom(roomId)
        }
    }

    @JavascriptInterface
    fun launchAliAppPay(productId: String?, memberId: String?): Boolean {
        // Returns true and starts aliPays with default arguments when either of the two listed
        // Alipay packages is installed. Otherwise it returns false and starts nothing.
        return if (PackageUtils.isInstalled(activity, "com.alipay.android.app") ||
                        PackageUtils.isInstalled(activity, "com.eg.android.AlipayGphone")
        ) {
            aliPays(productId)
            true
        } else {
            false
        }
    }

    @JavascriptInterface
    fun launchWxAppPay(productId: String?, memberId: String?) {
        weixinPay(productId)
    }

    @JavascriptInterface
    fun makeQQTempConversation(qq: String?, content: String?) {
        if (webView != null) {
            WebSystemHelper.makeQQTempConversation(activity, qq, content)
        }
    }

    @JavascriptInterface
    fun onEvent(eventId: String?, params: String?) {
        LogUtils2.i(tag, "onEvent:: $eventId")
        // The event id is forwarded only when a StatService is registered with the ServiceLocator.
        val statService = ServiceLocator.get(StatService::class.java)
        statService?.onEvent(eventId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventWxRequestMerchantTransferIntent(event: EventWxRequestMerchantTransferIntent) {
        // Runs only after web_wxPaymentAuth has stored an event name. It pushes {"code":
        // errorCode, "msg": msg or ""} under that name.
        wxCallbackEvent?.let {
            val data = mapOf("code" to event.errorCode, "msg" to (event.msg ?: ""))
            pushToH5(it, data)
        }
    }

    @JavascriptInterface
    fun onHomeTabRelocateEvent(data: String?) {
        // The "tab" value is relayed as-is. A missing key becomes an empty string, and no event is
        // posted if the data is not a JSON object.
        val jSONObject = JsonConverter.toJsonObject(data)
        if (jSONObject != null) {
            val tab = jSONObject.optString("tab") ?: ""
            EventBusManager.post(EventHomeTabRelocate(tab))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onNativePeachCountChanged(event: PeachCountEvent) {
        try {
            // The native count is sent to updatePeachWeb as Gson JSON. This subscribes to
            // PeachCountEvent, while updatePeach posts PeachCountSyncEvent, so the page's own
            // updates do not loop back here.
            webView?.loadFunction("updatePeachWeb", JsonUtil.getGson().toJson(event.count))
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendH5IM(event: LiveLoadH5FunBean) {
        // Lets any native code call an arbitrary page function by posting a LiveLoadH5FunBean
        // carrying the function name and data.
        webView?.loadFunction(event.functionName, event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onUpdateGarland(event: EventSentGlandResult) {
        notifyGarlandResult(event.isSuccess)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onUpdateTeamWeb(event: PeachEmptyEvent) {
        try {
            webView?.loadFunction("updateTeamWeb", "")
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onWxRebindResult(event: EventWxRebindResult) {
        // The outcome is mapped to a numeric code: success gives 0, anything else gives -1. It is
        // pushed as the "bindWeChatResult" event, e.g. {"code":-1,"msg":""} when the message is
        // null.
        val code = if (event.success) 0 else -1
        val data = mapOf("code" to code, "msg" to (event.msg ?: ""))
        pushToH5("bindWeChatResult", data)
    }

    @JavascriptInterface
    fun openCustomerServise(url: String?) {
        url?.let { OpenUtils.openCustomerService(activity, it) }
    }

    /**
     * Open half Screen WebView
     */
    @JavascriptInterface
    fun openHalfScreenWebView(url: String?) {
        Router.build("/webview/transparent").withParam("url", url).navigate()
    }

    @JavascriptInterface
    fun openGaldeToFloat(url: String?) {
        EventBusManager.post(EventOpenGaldeToFloat(url, true))
    }

    /** 打开外部浏览器 */
    @JavascriptInterface
    fun openSystemBrowser(url: String?) {
        // Passes the URL to an ACTION_VIEW intent so it opens outside the app; nothing happens
        // when the activity is null.
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEventMomentSayHelloApi(event: SayHelloEvent) {
        // Events are ignored once the host is no longer alive or when they carry no member id.
        if (!ContextUtils.isAlive(activity) || StrUtil.isEmpty(event.memberId)) {
            return
        }
        // Uses the bean stored by web_sayHello. When none is stored, a fresh bean is used; values
        // set on it below are not saved back to the field.
        val bean = sayHelloBean ?: H5SayHelloBean()
        LogUtils2.i(
            tag,
            "receiveEventMomentSayHelloApi :: momentId = ${event.momentId}, mMomentId = ${bean.getMomentId()}, memberId = ${event.memberId}, mMemberId = ${bean.getMemberId()}," +
                " sayHelloTime = ${event.sayHelloTime}, mSayHelloEventTime = $sayHelloEventTime, conversationId = ${event.conversationId}"
        )
        // 已有会话，刷新 H5 列表数据
        if (!StrUtil.isEmpty(event.conversationId) && event.conversationId != "0") {
            // The event already has a real conversation (non-empty and not "0"), so no API call is
            // made. The page's list is refreshed through __refreshListData with the moment, member
            // and conversation ids.
            bean.setMomentId(event.momentId)
            bean.setMemberId(event.memberId)
            bean.setConversationId(event.conversationId)
            activity?.runOnUiThread {
                webView?.loadFunction("__refreshListData", JsonConverter.toJson(bean))
            }
            return
        }
        // 同一次打招呼事件，调用打招呼接口
        if (sayHelloEventTime == event.sayHelloTime && bean.getMomentId() != null &&
            bean.getMomentId() == event.momentId) {
            // The API call runs only for the pending flow: the event's time must equal
            // sayHelloEventTime and its moment id must match the stored bean. Group C of
            // "square_sayhello" sends source 2; any other group sends source 1.
            val source = if (AbTestManager.isGroup("square_sayhello", "C")) 2 else 1
            NetworkManager.createService(SayHelloApi::class.java).sayHello(bean.getMemberId(), "49", null, source)
                ?.enqueue(object : retrofit2.Callback<SayHelloResponse> {
                    override fun onResponse(
                        call: retrofit2.Call<SayHelloResponse>,
                        response: retrofit2.Response<SayHelloResponse>
                    ) {
                        // The host died while the request was running, so the pending bean is
                        // dropped and nothing more happens.
                        if (!ContextUtils.isAlive(getHostActivity())) {
                            sayHelloBean = null
                            return
                        }
                        val conversationId: String?
                        if (response.isSuccessful) {
                            // On success, a missing body or id becomes an empty string. That still
                            // updates the event but does not count as a greeting below.
                            conversationId = response.body()?.conversation_id ?: ""
                        } else {
                            val responseError = ErrorMessageHelper.parseResult(response)
                            val errorMessage = ErrorMessageHelper.getErrorBody()
                            // On an error response, the conversation id is read from
                            // msg_info.conversation.id in the error body. It is null when the body
                            // is empty or the path is missing, and the error is then handled
                            // normally.
                            conversationId =
                                if (!StrUtil.isEmpty(errorMessage))
                                    JsonConverter.toJsonObject(errorMessage)
                                        ?.optJSONObject("msg_info")
                                        ?.optJSONObject("conversation")
                                        ?.optString("id")
                                else null
                            ErrorMessageHelper.handleResult(getHostActivity(), responseError)
                        }
                        if (conversationId != null) {
                            event.updateConversationId(conversationId)
                            // 打招呼成功
                            if (!StrUtil.isEmpty(conversationId) && conversationId != "0") {
                                if (source == 2) {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        Router.open(
                                            "/message/conversation",
                                            "conversation_id" to conversationId
                                        )
                                    }, 100)
                                }
                                sayHelloEventTime = -1
                                EventBusManager.post(event)
                            }
                        }
                        // The bean is cleared whatever the outcome, so each say-hello request uses
                        // the bean exactly once.
                        sayHelloBean = null
                    }

                    override fun onFailure(call: retrofit2.Call<SayHelloResponse>, t: Throwable) {
                        sayHelloBean = null
                        if (!ContextUtils.isAlive(getHostActivity())) {
                            return
                        }
                        ErrorMessageHelper.handleThrowable(getHostActivity(), t)
                    }
                })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun receiveFinishClassEvent(event: EventFinishClass) {
        // The host is finished only when the event's class tags contain the recommendScene set by
        // one of the family-recommend bridges. An empty scene never matches.
        if (!ContextUtils.isAlive(activity)) {
            return
        }
        if (StrUtil.isEmpty(recommendScene)) {
            return
        }
        val tagList = event.classTags
        if (tagList != null && tagList.contains(recommendScene)) {
            activity?.finish()
        }
    }

    @JavascriptInterface
    fun refresh_red_dot() {
        EventBusManager.post(EventRefreshRedDot())
    }

    @JavascriptInterface
    fun renew_brand(data: String) {
        //  续费品牌
        val dataJson = JsonConverter.toMap(data)
        val brandId = dataJson?.get("gift_id")?.toString()?.toIntOrNull() ?: 0
        if (brandId > 0) {
            EventBusManager.post(RenewBrandBean(brandId))
        }
    }

    fun joinZyimRoom(roomId: String?) {
        // Each outcome pushes a status to zy_h5_room_join_status: "1" on success, "0" on an
        // exception or a failure code. The message listener is added at once, without waiting for
        // the result.
        ImManager.getService()?.enterChatRoom(roomId, object : ResultCallback<ImCallbackData> {
            override fun onSuccess(param: ImCallbackData) {
                webView?.loadFunction("zy_h5_room_join_status", "1")
            }

            override fun onException(exception: Throwable?) {
                webView?.loadFunction("zy_h5_room_join_status", "0")
            }

            override fun onFailed(code: Int) {
                webView?.loadFunction("zy_h5_room_join_status", "0")
            }
        })
        ImManager.getService()?.addMessageListener(zyimMessageListener)
    }

    @JavascriptInterface
    fun saveImgAvatarStatus(url: String?) {
        // Two writes: the URL is stored under "show_big_avatar", then that stored URL is itself
        // used as a boolean preference key set to true. updateAvatarStatus later sets the same key
        // to false.
        LogUtils2.i(tag, "saveImgAvatarStatus :: mUrl = $url")
        PreferenceUtils.putString(activity, "show_big_avatar", url)
        PreferenceUtils.putBoolean(activity, PreferenceUtils.getStringValue(activity, "show_big_avatar") ?: "", true)
    }

    @JavascriptInterface
    open fun send_gift(data: String?) {
        LogUtils2.i(tag, "send_gift :: data=$data")
        if (data != null) {
            // The "gift" object and the "isBatchSend" flag are required; getJSONObject and
            // getBoolean throw when they are missing. "isRedPacket" falls back to false and
            // "member" falls back to null when absent or malformed.
            val jsonObject = JSONObject(data)
            val giftJson = jsonObject.getJSONObject("gift")
            val gift = JsonConverter.fromJson(giftJson.toString(), Gift::class.java)
            val isBatchSend = jsonObject.getBoolean("isBatchSend")
            val isRedPacket = try {
                jsonObject.getBoolean("isRedPacket")
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            val member = try {
                val memberJson = jsonObject.getJSONObject("member")
                JsonConverter.fromJson(memberJson.toString(), Member::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val event = EventSendGiftH5(gift, isBatchSend, member, isRedPacket)
            EventBusManager.post(event)
            // The home screen's gift panel hears the pick on its "tab_gift" channel.
            LiveEventHub.get("tab_gift").post(event)
        }
    }

    @JavascriptInterface
    fun send_gift_toSelf_dia(data: String?) {
        EventBusManager.post(SendSelfGiftDialogEvent(data ?: ""))
    }

    @JavascriptInterface
    fun setLocalToken(tokenObj: String?) {
        // Ignored when the token JSON is empty or the host is not valid. Otherwise both tokens are
        // stored, with a missing token saved as an empty string.
        if (TextUtil.isEmpty(tokenObj) || !ContextUtils.isValid(activity)) {
            return
        }
        try {
            val webToken = JsonConverter.fromJson(tokenObj, WebToken::class.java)
            LogUtils2.i(tag, "DetailWebAppInterface -> setLocalToken :: webtoken received = ${webToken != null}")
            PreferenceUtils.putString(activity, "web_umid_token", webToken?.getWebUmidToken() ?: "")
            PreferenceUtils.putString(activity, "ua_token", webToken?.uaToken ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun setNavBarData(color: String?) {
        // An empty color is dropped before it reaches the listener.
        if (TextUtil.isEmpty(color)) return
        funImplListener?.setNavBarColor(color)
    }

    @JavascriptInterface
    fun shareFriends(shareFriendsData: String?) {
        LogUtils2.i(
                tag,
                "DetailWebAppInterface -> shareFriends :: shareFriendsData = $shareFriendsData"
        )
        // Shares only when the current URL passes the URL check and the data is non-empty. A parse
        // or share exception is printed without a toast. The "分享错误" toast appears only when the
        // check or the emptiness test fails.
        if (WebUrlChecker.isSafeUrl(webView?.currentUrl()) && !TextUtil.isEmpty(shareFriendsData)) {
            try {
                val data = JsonConverter.fromJson(shareFriendsData, ShareFriendsData::class.java)
                val shareHelper = ShareHelper(activity!!)
                shareHelper.setShareSource(ShareHelper.ShareSource.OTHER)
                shareHelper.share(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        ToastUtil.show("分享错误")
    }

    @JavascriptInterface
    open fun showLiveGift() {
        // Only the H5 container type is finished. The gift-view event is posted in every case,
        // with the URL the view held at the time of the call.
        if (activity is BaseWebViewActivity) {
            activity.finish()
        }
        EventBusManager.post(EventH5OpenGiftView(webView?.currentUrl()))
    }

    @JavascriptInterface
    fun show_garland_panel() {
        val logger = LoggerProvider.get()
        logger.i(tag, "show_garland_panel")
        EventBusManager.post(H5ShowQuadeLioBean())
    }

    @JavascriptInterface
    fun startNewDetailWebActivity(url: String?) {
        LogUtils2.i(tag, "startNewDetailWebActivity :: mUrl = $url")
        val intent = Intent()
        intent.putExtra("url", url)
        intent.putExtra("javascript_enable", false)
        activity?.let { intent.setClass(it, DetailWebViewActivity::class.java) }
        activity?.startActivity(intent)
    }

    @JavascriptInterface
    fun updateAndroidLocation(province: String?) {
        WebSystemHelper.updateLocation(activity, province)
    }

    @JavascriptInterface
    fun updateAndroidNavConfig(navConfig: String?) {
        LogUtils2.i(tag, "updateAndroidNavConfig :: navConfig = $navConfig")
        if (TextUtil.isEmpty(navConfig)) return
        // An empty config is ignored, and a parse exception is printed without reaching the
        // listener.
        try {
            val h5NavConfig = JsonConverter.fromJson(navConfig, WebNavData::class.java)
            funImplListener?.updateNavConfig(h5NavConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun updateAndroidNaviLeft(url: String, isBack: Boolean, js: String, text: String) {
        LogUtils2.i(
                tag,
                "updateAndroidNaviLeft :: mUrl = $url, isBack = $isBack, js = $js, text = $text"
        )
        // The listener is called on the thread the bridge call arrives on, while
        // updateAndroidNaviRight switches to the UI thread first.
        funImplListener?.updateNaviLeft(isBack, js, text)
    }

    @JavascriptInterface
    fun updateAndroidNaviRight(url: String?, js: String?, text: String?) {
        LogUtils2.i(tag, "updateAndroidNaviRight :: mUrl = $url, js = $js, text = $text")
        activity?.runOnUiThread {
            funImplListener?.updateNaviRight(js, text)
        }
    }

    @JavascriptInterface
    fun updateAvatarStatus() {
        // Uses the URL stored by saveImgAvatarStatus as the key and resets that flag to false.
        // With nothing stored, the key is an empty string.
        PreferenceUtils.putBoolean(activity, PreferenceUtils.getStringValue(activity, "show_big_avatar") ?: "", false)
    }

    @JavascriptInterface
    @Keep
    open fun updatePeach(json: String?) {
        // The page's peach count is parsed with Gson and re-posted as a PeachCountSyncEvent on the
        // default bus. Parse errors are swallowed.
        try {
            LogUtils2.i(tag, "web_updatePeach :: data = $json")
            EventBusManager.getEventBus()
                    .post(
                            PeachCountSyncEvent(
                                    JsonUtil.getGson().fromJson(json, WebPeachCount::class.java)
                            )
                    )
        } catch (e: Exception) {
        }
    }

    @JavascriptInterface
    @Keep
    fun update_native_data(json: String?) {
        WebLocalData.updateNativeData(json)
    }

    @JavascriptInterface
    fun uploadImage(user_id: String, img_type: String, token: String) {
        LogUtils2.i(tag, "id = " + user_id + " , img_type = " + img_type)
        val intent = Intent()
        intent.putExtra("title", "选择图片")
        // "avatar" opens the avatar uploader. Any other type opens the photo sender, and
        // "photo_auth" also sets the auth action on the intent.
        if ("avatar" == img_type) {
            activity?.let { intent.setClass(it, UploadAvatarActivity::class.java) }
        } else {
            activity?.let { intent.setClass(it, SendPhotoActivity::class.java) }
            if ("photo_auth" == img_type) {
                intent.action = "action.photo.auth"
            }
        }
        activity?.startActivity(intent)
    }

    @JavascriptInterface
    open fun web_PayByOrder(orderInfoJson: String?) {
        LogUtils2.i(tag, "web_PayByOrder::$orderInfoJson")
        try {
            val fromH5PayInfo =
                    JsonUtil.getGson().fromJson(orderInfoJson, FromH5PayInfo::class.java)
            // Needs a non-null pays order. pay_method "weixin" uses pay mode 6, "alipay" uses mode
            // 7, and any other method is ignored. The callbacks are empty, so the page gets no
            // result through this path.
            if (fromH5PayInfo.pays == null) return
            val mPayManager = PayManager(activity)
            if (TextUtils.equals(fromH5PayInfo.pay_method, "weixin")) {
                mPayManager.pay(
                        6,
                        PayData.build()
                                .order(fromH5PayInfo.pays)
                                .callback(
                                        object : PayResultCallback {
                                            override fun onSuccess(data: PayData?) {}
                                            override fun onFailed(code: PayData.PayErrorCode) {}
                                            override fun onCancel() {}
                                        }
                                ),
                )
            } else if (TextUtils.equals(fromH5PayInfo.pay_method, "alipay")) {
                mPayManager.pay(
                        7,
                        PayData.build()
                                .order(fromH5PayInfo.pays)
                                .callback(
                                        object : PayResultCallback {
                                            override fun onCancel() {}
                                            override fun onSuccess(data: PayData?) {}
                                            override fun onFailed(code: PayData.PayErrorCode) {}
                                        }
                                ),
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun web_RSA(ss: String) {
        // Encrypts only non-empty input on a page that passes the URL check, and replies to the
        // fixed function rsaResult. Otherwise the call is only logged.
        if (!TextUtil.isEmpty(ss) && WebUrlChecker.isSafeUrl(webView?.currentUrl())) {
            val result = RsaUtil.encrypt(ss)
            LogUtils2.i(tag, "web_RSA is invoke,result->$result")
            activity?.runOnUiThread { webView?.loadFunction("rsaResult", result) }
        } else {
            LogUtils2.i(tag, "web_RSA: url不安全或数据为空！")
        }
    }

    @JavascriptInterface
    fun web_bindWeChat(data: String) {
        // Requires non-empty data, an installed WeChat and a non-empty content field. The bind
        // then runs on the main thread. onWxRebindResult forwards any EventWxRebindResult to the
        // page as bindWeChatResult.
        if (TextUtil.isEmpty(data)) return
        if (!ThirdPartyAppSupport.isSupportWx(ActivityStateChecker.getTopActivity())) {
            ToastUtil.show("请先安装微信")
            return
        }
        val commonWebEntity = JsonConverter.fromJson(data, CommonWebEntity::class.java)
        if (commonWebEntity == null || TextUtil.isEmpty(commonWebEntity.getContent())) {
            return
        }
        runOnMainThread {
            AppHelper.bindWeChat(activity, commonWebEntity.getContent())
        }
    }

    @JavascriptInterface
    fun web_binding_relation(data: String) {
        val bean = JsonConverter.fromJson(data, RelationShipBinDingEntity::class.java)
        // The room type is turned into a scene type. The room id is passed only when that scene
        // type is non-null; otherwise an empty string is passed.
        val senceType =
                RelationShipBinDingEntity.senceConversionRoomType(bean?.room_type)
        RelationshipActivity.show(
                activity,
                bean?.target_id,
                senceType,
                if (senceType == null) "" else bean?.room_id
        )
    }

    @JavascriptInterface
    fun web_closeApp() {
        funImplListener?.closeApp()
        LogUtils2.i("DetailWebAppInterface", "web_closeApp")
    }

    @JavascriptInterface
    fun web_createReminderEvent(data: String) {
        if (!TextUtil.isEmpty(data) && WebUrlChecker.isSafeUrl(webView?.currentUrl())) {
            JsonConverter.fromJson(data, CalendarReminderEntity::class.java)
        }
    }

    @JavascriptInterface
    fun web_enter_joinMoment(data: String?) {
        // The parsed topic is handed to the moment-publish route with the refer page set to
        // "topic".
        if (!TextUtil.isEmpty(data)) {
            val recommendEntity = JsonConverter.fromJson(data, RecommendEntity::class.java)
            Router.build("/moment/publish")
                    .withParam("creat_moment_refer_page", "topic")
                    .withParam("selected_topic", recommendEntity)
                    .navigate()
        }
    }

    @JavascriptInterface
    fun web_enter_momentPage(data: String?) {
        if (!TextUtil.isEmpty(data)) {
            // getPageSceneInfo is called once for each of the two parameters, so both read the
            // live-room state at nearly the same moment.
            val moment = JsonConverter.fromJson(data, Moment::class.java)
            Router.build("/moment/detail")
                    .withParam("moment", moment)
                    .withParam("recomId", moment?.recomId)
                    .withParam("dot_page", "hot_topic")
                    .withParam("delete_comment_from_page", "H5页")
                    .withParam("come_from_page", getPageSceneInfo()?.first)
                    .withParam("scene_id", getPageSceneInfo()?.second)
                    .navigate()
            LogUtils2.i(tag, "web_enter_momentPage")
        }
    }

    @JavascriptInterface
    fun web_enter_router_common(params: String?) {
        if (!TextUtil.isEmpty(params)) {
            // "/seven_angel_tab" and "/blind_date_tab" are handled here and finish the host. Any
            // other URI is routed only if more than 500 ms passed since the last routed call. For
            // example, calls at 1000 and 1300 ms route only the first; a call at 1600 ms routes,
            // since 600 > 500.
            val uri = Uri.parse(params) ?: return
            val path = uri.path
            if (!TextUtil.isEmpty(path) && path == "/seven_angel_tab") {
                gotoSevenFriendsTab()
            } else {
                val isBlindDate = path == "/blind_date_tab" && !TextUtil.isEmpty(
                    path
                )
                if (isBlindDate) {
                    gotoBlindDateTab()
                } else {
                    val currentTime = Calendar.getInstance().timeInMillis
                    if (currentTime - lastNavTime > 500) {
                        lastNavTime = currentTime
                        Router.route(Uri.parse(params))
                        LogUtils2.i(tag, "goto member_detail")
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun web_executeAliAuth(json: String?) {
        LogUtils2.i(tag, "web_executeAliAuth :: json = $json")
        // Both empty json and a missing funName end the call. A successful authorize sends the
        // returned auth code to funName, a cancel shows a toast, and a failure does nothing.
        // authInfo is passed to authorize with mode 11.
        if (StrUtil.isEmpty(json)) return
        val jsonObj = JSONObject(json!!)
        val funName = jsonObj.optString("funName")
        LogUtils2.i(tag, "web_executeAliAuth :: funName = $funName")
        if (StrUtil.isEmpty(funName)) return
        val payManager = PayManager(activity!!)
        val payData =
                PayData.build()
                        .callback(
                                object : PayResultCallback {
                                    override fun onSuccess(data: PayData?) {
                                        getHostActivity()!!.runOnUiThread {
                                            webView?.loadFunction(funName, data?.getAuthCode())
                                        }
                                    }

                                    override fun onFailed(code: PayData.PayErrorCode) {}
                                    override fun onCancel() {
                                        ToastUtil.show(R.string.toast_ali_auth_cancel)
                                    }
                                },
                        )
        val authInfo = jsonObj.optString("authInfo")
        LogUtils2.i(tag, "web_executeAliAuth :: authInfo = $authInfo")
        payManager.authorize(11, authInfo, payData)
    }

    @JavascriptInterface
    fun web_getAbTestInfo(json: String?) {
        // The json is a list of experiment names, and each name is mapped to its group or "". For
        // example, ["exp_a"] might send {"exp_a":"B"} to setAbGroupInfo. The finally block runs
        // even after the catch returns, so entries added before a failure are still sent. An empty
        // map sends nothing.
        val abTestMap = mutableMapOf<String, String>()
        val gson = JsonUtil.getGson()
        try {
            parseAbTestGroups(abTestMap, gson, json)
        } catch (exception: Exception) {
            return
        } finally {
            if (abTestMap.isEmpty()) return
            LogUtils2.i(tag, "invoke web_getAbTestInfo,json:$json, map : $abTestMap")
            activity?.runOnUiThread {
                webView?.loadFunction(
                    "setAbGroupInfo", gson.toJson(abTestMap)
                )
            }
        }
    }

    private fun parseAbTestGroups(
        abTestMap: MutableMap<String, String>,
        gson: Gson,
        json: String?
    ) {
        // Gson reads the input as an ArrayList of strings. Null or empty input leaves the map
        // unchanged.
        val groupList = gson.fromJson<ArrayList<String>>(json, object :
            TypeToken<ArrayList<String>>() {}.type)

        if (!groupList.isNullOrEmpty()) {
            groupList.forEach { groupName ->
                abTestMap.put(groupName, AbTestManager.getGroupOrDefault(groupName, ""))
            }
        }
    }

    @JavascriptInterface fun web_getAuthInfo(data: String?) {
        // The page gets no reply when the current URL fails the URL check. Otherwise the token
        // goes to the callback named by data through sendAuthToken.
        if (!WebUrlChecker.isSafeUrl(webView?.currentUrl())) {
            LogUtils2.e(tag, "web_getAuthInfo :: unSafe call")
            return
        }
        LogUtils2.d(tag, "getAuthorizationToken ::")
        sendAuthToken(data)
    }

    @JavascriptInterface
    @Keep
    fun web_getCashSignInfo(json: String) {
        try {
            // The argument is the callback name. The view's cash-sign info is sent as JSON, and
            // any exception is swallowed.
            val cashSignInfo = webView?.cashSignInfo()
            activity?.runOnUiThread {
                webView?.loadFunction(json, JsonConverter.toJson(cashSignInfo))
            }
        } catch (e: Exception) {
        }
    }

    @JavascriptInterface
    fun web_getCurrentTimestamp(data: String?) {
        // The current time from TimeUtil is turned into text before encoding, then sent to the
        // callback named by data.
        val timeStr = TimeUtil.getCurrentTime().toString()
        val result = JsonConverter.toJson(timeStr)
        activity?.runOnUiThread {
            webView?.loadFunction(data, result)
        }
    }

    @JavascriptInterface
    fun web_getLiveState(fnName: String?) {
        // Sends a small JSON object after trimIndent, such as {"in_room": true, "on_mic": false}.
        // The booleans are unquoted. A null or empty function name is ignored.
        if (fnName == null || fnName.isEmpty()) return
        activity?.runOnUiThread {
            webView?.loadFunction(
                fnName,
                "\n                {\n                \"in_room\": ${LiveRoomState.isInRoom()},\n                \"on_mic\": ${LiveRoomState.isOnMic()}\n                }\n            ".trimIndent()
            )
        }
    }

    @JavascriptInterface
    open fun web_getMomentsSayHelloAbGroup(data: String?) {
        // The "moment_from_live" flag forces group "A" for one call. The flag is cleared after the
        // reply is scheduled, so later calls use the real AB group.
        val sayHelloAb =
                if (StorageManager.getPrimaryStore().getBoolean("moment_from_live")) {
                    "A"
                } else {
                    AbTestManager.getGroup("square_sayhello")
                }
        LogUtils2.i(tag, "web_getMomentsSayHelloAbGroup :: data = $data, sayHelloAB = $sayHelloAb")
        activity?.runOnUiThread { webView?.loadFunction(data, sayHelloAb) }
        StorageManager.getPrimaryStore().putBoolean("moment_from_live", false)
    }

    @JavascriptInterface
    fun web_getUserInfo(data: String?) {
        // The asynchronous version of getClientInfo. It strips the token and adds payParams the
        // same way, but replies through the page callback. When the URL fails the check, the
        // callback gets an empty string.
        if (!WebUrlChecker.isSafeUrl(webView?.currentUrl())) {
            LogUtils2.e(tag, "web_getUserInfo :: unSafe call")
            activity?.runOnUiThread { webView?.loadFunction(data, "") }
            return
        }
        val mClientInfo = ClientInfo(activity!!)
        if (mClientInfo.current_member != null) {
            mClientInfo.current_member.token = ""
        }
        mClientInfo.payParams =
                (ClientInfo.PayParams().apply {
                    device_id = DeviceHelper.getDeviceId()
                    blind_mobile = DeviceHelper.getBlindMobile()
                    confused_mobile_list = DeviceHelper.getConfusedMobileList(blind_mobile)
                })
        val result = JsonConverter.toJson(mClientInfo)
        LogUtils2.d(tag, "web_getUserInfo:: info = $result")
        activity.runOnUiThread { webView?.loadFunction(data, result) }
    }

    @JavascriptInterface
    fun web_giftResult(gift: String) {
        LogUtils2.v(tag, "web_giftResult")
        val mGift = JsonConverter.fromJson(gift, Gift::class.java)
        EventBusManager.post(GiftConsumeParams(null, null, mGift))
    }

    @JavascriptInterface
    fun web_goGHBCustomerService() {
        OpenUtils.openGhbCustomerService(activity, false)
    }

    @JavascriptInterface
    fun web_go_cp_tab() {
        // The main find-CP tab is opened only when the user is not in a live room; otherwise a
        // toast is shown.
        if (!LiveRoomState.isInRoom()) {
            activity?.let {
                OpenUtils.gotoMainTab(
                        it,
                        0,
                        -1,
                        tabIndex = TabHomeFragment.FIND_CP
                )
            }
        } else {
            ToastUtil.show("您已经在连麦或已在直播间")
        }
    }

    @JavascriptInterface
    fun web_gotoFamilyRecommendRoom() {
        // The scene is stored first, so that a later EventFinishClass tagged "packet_h5_recommend"
        // closes this page.
        recommendScene = "packet_h5_recommend"
        Router.open("/live/goto_recommend_family", "recommend_scene" to "packet_h5_recommend")
    }

    @JavascriptInterface
    fun web_gotoFamilyTaskRecommendRoom() {
        // Same as the packet version but with the "task_h5_recommend" scene, which
        // receiveFinishClassEvent matches instead.
        recommendScene = "task_h5_recommend"
        Router.open("/live/goto_recommend_family", "recommend_scene" to "task_h5_recommend")
    }

    @JavascriptInterface
    open fun web_invite_new_user() {
        shareInviteNewUser()
    }

    @JavascriptInterface
    fun web_isSupportAlipay(): Boolean {
        // Checks support against the top activity, not the host.
        val isSupportAlipay = ThirdPartyAppSupport.isSupportAlipay(ActivityStateChecker.getTopActivity())
        LogUtils2.i(tag, "web_isSupportAlipay :: isSupportAlipay = $isSupportAlipay")
        return isSupportAlipay
    }

    @JavascriptInterface
    fun web_isSupportWx(): Boolean {
        // Uses the same check that web_payWechat applies before starting payment.
        val isSupportWx = HarmonyWxUtils.isWxPaymentEnabled()
        LogUtils2.i(tag, "web_isSupportWx :: isSupportWx = $isSupportWx")
        return isSupportWx
    }

    @JavascriptInterface
    fun web_new_RSA(ss: String) {
        LogUtils2.i(tag, "web_new_RSA: ss->$ss")
        // The data must be non-empty and the URL must pass the check. The JSON carries both the
        // string to encrypt and the page function that receives the result, unlike web_RSA's fixed
        // callback.
        if (TextUtil.isEmpty(ss) || !WebUrlChecker.isSafeUrl(webView?.currentUrl())) {
            LogUtils2.e(tag, "web_new_RSA: url不安全或数据为空！")
            return
        }
        val encryptMethodEntity = JsonConverter.fromJson(ss, EncryptMethodEntity::class.java)
        val encryptMethodRsaString = encryptMethodEntity?.getRsaString()
        val encryptMethodFuncName = encryptMethodEntity?.getFuncName()
        val result = RsaUtil.encrypt(encryptMethodRsaString)
        LogUtils2.i(
                tag,
                "web_new_RSA is invoke,result->$result, h5 method->$encryptMethodFuncName"
        )
        activity?.runOnUiThread { webView?.loadFunction(encryptMethodFuncName, result) }
    }

    @JavascriptInterface
    fun web_openMymoment(data: String?) {
        // Requires non-empty data and a URL that passes the check. The listener is told first,
        // then the member-moment picker opens for the current member with request code 11, so the
        // host receives the picked moment as an activity result.
        if (TextUtil.isEmpty(data) || !WebUrlChecker.isSafeUrl(webView?.currentUrl())) {
            return
        }
        funImplListener?.openMyMoment(data)
        val mine = ExtCurrentMember.mine(activity)
        Router.build("/moment/member_moment")
                .withParam("member_id", mine.id)
                .withParam("out_come_type", "select_moment")
                .withParam("delete_comment_from_page", "H5页")
                .withOptions(NavigationOptions(requestCode = 11, activity = activity))
                .navigate()
    }

    @JavascriptInterface
    fun web_open_player(data: String?) {
        val bean = JsonConverter.fromJson(data, WebOpenPlayerBean::class.java)
        // While live or in a call, a confirmation dialog is shown instead of the player, and the
        // player is not started. Otherwise the parsed bean opens TVPlayActivity, and a bean that
        // fails to parse opens nothing.
        if (LiveStatus.isInLive() || CallStateManager.isBusy()) {
            val dialog = activity?.let {
                UiKitTextDialog(it) {
                }
            }
            dialog?.show()

            val contentText = "您确定要退出吗？"
            val negativeText = "取消"
            val positiveText = "确认"
            dialog?.setContentText(contentText)
                ?.setNegativeMainText(negativeText)
                ?.setPositiveMainText(positiveText)
        } else {
            bean?.let {
                TVPlayActivity.start(
                    activity,
                    it.name,
                    it.updated_count.toString(),
                    it.video_count.toString(),
                    it.video_id,
                    it.series_id
                )
            }
        }
    }

    @JavascriptInterface
    fun web_openurl(url: String) {
        // The intent has only data and no action. Any failure from startActivity is printed, not
        // raised.
        if (TextUtil.isEmpty(url)) return
        val intent = Intent()
        intent.data = Uri.parse(url)
        try {
            activity?.startActivity(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    @JavascriptInterface
    open fun web_page_type(webPageType: String) {
        this.webPageType = webPageType
    }

    @JavascriptInterface
    fun web_payAli(json: String?) {
        LogUtils2.i(tag, "web_payAli :: json = $json")
        try {
            val jsonObj = JSONObject(json)
            val productId = jsonObj.optString("productId")
            val payType = jsonObj.optString("payType")
            val source = jsonObj.optString("source")
            // A VIP payment is only the "vipcenter" scene. trace_id is read from the current page
            // URL's query and becomes null on absence or a parse error.
            val isVip = jsonObj.optString("paySceneH5") == "vipcenter"
            val traceId = runCatching {
                webView?.currentUrl()?.let { Uri.parse(it) }?.getQueryParameter("trace_id")
            }.getOrNull()
            aliPays(
                productId,
                payType,
                source,
                isVip,
                traceId
            ) { res ->
                val payCallbackBean = if (res) H5PayCallbackBean("success", "支付成功") else H5PayCallbackBean(null, null)
                val msg = JsonConverter.toJson(payCallbackBean)
                runOnMainThread {
                    val callback = jsonObj.optString("callback").orEmpty().let {
                        if (it.isBlank()) "payCallback" else it
                    }
                    webView?.loadFunction(callback, msg)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun web_payWechat(json: String?) {
        LogUtils2.i(tag, "web_payWechat :: josn = $json")
        // Payment is refused before parsing when WeChat payment is unavailable. An empty productId
        // is then rejected inside weixinPay, which still reports the failure to the page callback.
        if (!HarmonyWxUtils.isWxPaymentEnabled()) {
            ToastUtil.show("请先安装微信")
            return
        }
        try {
            val jsonObject = JSONObject(json)
            val source = jsonObject.optString("source")
            val paySource = jsonObject.optString("paySource")
            val traceId = runCatching {
                webView?.currentUrl()?.let { Uri.parse(it) }?.getQueryParameter("trace_id")
            }.getOrNull()
            val productId = jsonObject.optString("productId")
            weixinPay(
                productId,
                source,
                paySource,
                traceId
            ) { res ->
                val payCallbackBean = if (res) H5PayCallbackBean("success", "支付成功") else H5PayCallbackBean(null, null)
                val msg = JsonConverter.toJson(payCallbackBean)
                runOnMainThread {
                    val callback = jsonObject.optString("callback").orEmpty().let {
                        if (it.isBlank()) "payCallback" else it
                    }
                    webView?.loadFunction(callback, msg)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun web_relationship(target_id: String) {
        // Opens the relationship screen with no scene type and an empty room id, unlike
        // web_binding_relation.
        RelationshipActivity.show(
                activity,
                target_id,
                null,
                ""
        )
    }

    @JavascriptInterface
    open fun web_save_photo(imageUrl: String?) {
        // Runs only with a host and a non-empty URL. After storage permission is granted, the
        // image is loaded and saved to the gallery. A null bitmap gives no toast, and a null save
        // result counts as failure.
        if (activity != null && !TextUtil.isEmpty(imageUrl)) {
            LogUtils2.i(tag, "web_save_photo :: imgUrl -> $imageUrl")
            PermissionManager().requestPermissionsWithInit(
                activity,
                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                onGranted {
                    ImageLoader.loadBitmap(activity, imageUrl) { bitmap ->
                        if (bitmap != null) {
                            if (BitmapSaveUtil.saveToGallery(activity, bitmap) ?: false) {
                                ToastUtil.show("保存成功")
                            } else {
                                ToastUtil.show("保存失败")
                            }
                        }
                    }
                }
            }
        }
    }

    @JavascriptInterface
    open fun web_sayHello(data: String?) {
        LogUtils2.i(tag, "web_sayHello :: data = $data")
        if (StrUtil.isEmpty(data)) return
        // The parsed bean is stored first, and the call stops without a moment id. Group C of
        // "square_sayhello" feeds an event with a fresh timestamp straight into
        // receiveEventMomentSayHelloApi. Other groups post a SayHelloSyncEvent with the same
        // timestamp and a sex value defaulting to 0. Only a SayHelloEvent with that time and
        // moment id can then call the API.
        sayHelloBean = JsonConverter.fromJson(data, H5SayHelloBean::class.java)
        if (StrUtil.isEmpty(sayHelloBean?.getMomentId())) return
        if (AbTestManager.isGroup("square_sayhello", "C")) {
            sayHelloBean?.let {
                sayHelloEventTime = System.currentTimeMillis()
                receiveEventMomentSayHelloApi(
                    SayHelloEvent(
                        momentId = it.getMomentId(),
                        memberId = it.getMemberId(),
                        conversationId = it.getConversationId(),
                        sayHelloTime = sayHelloEventTime
                    )
                )
            }
        } else {
            sayHelloBean?.let {
                val sex = (NumberParser.parseIntOrNull(it.getSex()) ?: 0)
                sayHelloEventTime = System.currentTimeMillis()
                EventBusManager.post(
                    SayHelloSyncEvent(
                            it.getMomentId(),
                            it.getMemberId(),
                            avatarUrl = it.getAvatarUrl(),
                            sex = sex,
                            sayHelloTime = sayHelloEventTime
                        )
                )
            }
        }
    }

    @JavascriptInterface
    fun web_selectedLabel(data: String?) {
        // Returns the selected topic to the calling screen, both as a parsed Serializable and as
        // the raw JSON, and finishes this page. Empty data returns nothing.
        if (!TextUtil.isEmpty(data)) {
            val result = Intent()
            result.putExtra("creat_moment_refer_page", "topic")
            result.putExtra(
                    "share_topic_data",
                    JsonConverter.fromJson(data, RecommendEntity::class.java) as Serializable?
            )
            result.putExtra("share_topic_data_json", data)
            activity?.setResult(Activity.RESULT_OK, result)
            activity?.finish()
        }
    }

    @JavascriptInterface
    fun web_shareConfig(data: String) {
        // Stores the list that web_showSharePage needs. Empty data or a URL that fails the check
        // leaves the previous list in place. The listener gets the list and type on the UI thread.
        if (!TextUtil.isEmpty(data) && WebUrlChecker.isSafeUrl(webView?.currentUrl())) {
            val shareConfigEntity = JsonConverter.fromJson(data, ShareConfigEntity::class.java)
            shareConfig = shareConfigEntity?.getShareConfig()
            val type = shareConfigEntity?.getType()
            LogUtils2.i("分享数据", "web_shareConfig $shareConfig")
            activity?.runOnUiThread { funImplListener?.onShareConfig(shareConfig, type) }
        }
    }

    @JavascriptInterface
    open fun web_share_wechat(shareJson: String?) {
        shareToWechat("wx", shareJson)
    }

    @JavascriptInterface
    open fun web_share_wechat_circle(shareJson: String?) {
        shareToWechat("wx_circle", shareJson)
    }

    @JavascriptInterface
    fun web_showIDCardCertification(data: String?) {
        // A new Gson instance is used here instead of JsonConverter. A missing real name or an
        // invalid host ends the call before the upload screen opens.
        val jsonData = Gson().fromJson(data, DCardCertificationEntity::class.java)
        if (TextUtil.isEmpty(jsonData?.getRealName()) ||
            !ContextUtils.isValid(activity)
        ) {
            return
        }
        activity?.startActivity(
                Intent(activity, UploadingCardActivity::class.java).putExtra(
                        "name_title",
                        jsonData?.getRealName()
                )
        )
    }

    @JavascriptInterface
    fun web_showSharePage(data: String?) {
        // Opens the share dialog only when a view is attached and web_shareConfig has stored a
        // non-empty list.
        if (webView != null && (shareConfig?.size ?: 0) > 0) {
            activity?.runOnUiThread { ShareMomentDialog(activity, webView, shareConfig).show() }
        }
    }

    @JavascriptInterface
    fun web_showToast(url: String?) {
        ToastUtil.show(url)
    }

    @JavascriptInterface
    fun web_upgrade(data: String?) {
        // The room id is passed only when room_type is non-empty; otherwise an empty string is
        // passed.
        val jsonData = JsonConverter.fromJson(data, RelationShipEntity::class.java)
        RelationshipEscalationActivity.start(
                activity,
                jsonData?.getTarget_id(),
                jsonData?.getCategory()?.toInt(),
                jsonData?.getRoom_type(),
                if (StrUtil.isEmpty(jsonData?.getRoom_type())) "" else jsonData?.getRoom_id()
        )
    }

    @JavascriptInterface
    open fun web_vip_expire_time(vip_expire_time: String) {
        vipExpireTime = vip_expire_time
    }

    @JavascriptInterface
    fun web_wxPaymentAuth(data: String) {
        // Requires non-empty data, an installed WeChat and a non-empty query. On the main thread
        // the host is used, or the app context if the host is null. An installed WeChat whose
        // supported API level is below the fixed minimum gets an upgrade toast instead of the
        // request.
        if (TextUtil.isEmpty(data)) return
        if (!ThirdPartyAppSupport.isSupportWx(ActivityStateChecker.getTopActivity())) {
            ToastUtil.show("请先安装微信")
            return
        }
        val commonWebEntity = JsonConverter.fromJson(data, CommonWebEntity::class.java)
        if (commonWebEntity == null || TextUtil.isEmpty(commonWebEntity.getQuery())) return

        runOnMainThread {
            val activity = this@WebFunManager.activity ?: AppUtil.getContext()
            val api = WxApiFactory.getApi(activity)
            val wxappSupportMmapi = api.wxAppSupportAPI
            if (wxappSupportMmapi >= 671100211) {
                val req = WXOpenBusinessView.Req()
                req.businessType = "requestMerchantTransfer"
                req.query = commonWebEntity.getQuery()
                // The callback event name is stored before the request is sent, so that
                // onEventWxRequestMerchantTransferIntent knows which page event should receive the
                // result.
                wxCallbackEvent = commonWebEntity.getCallbackEvent()
                api.sendReq(req)
            } else {
                ToastHelper.show("请升级微信版本")
            }
        }
    }
}
