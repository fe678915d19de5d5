/*
 * Decides which purchase prompt to show when a user starts buying roses, and shows it.
 * startBuyRose asks the server for the pay-type activities, then picks one path in order of
 * priority: queued H5 activity pages, a single first-pay H5 page, a native styled dialog, the
 * chat_sku dialog, or checkBuyRose, which chooses between the first-pay dialog and the buy-rose
 * route. The object holds shared state: a lazily loaded ProductConfig and a shared flow that
 * carries WebView close events from EventBus to the coroutine that shows the H5 pages one at a
 * time. Daily and per-user show counters are kept in StorageManager and PreferenceUtils, and their
 * limits come from productConfig, so that config must be loaded before a limit check.
 */
package com.daltavia.ui.pay

import account.AccountHelper
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import api.GiftApiService
import app.delegate.ActivityStateChecker
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.pay.bean.BuyRoseConfig
import com.daltavia.ui.pay.bean.PayTypeActivities
import com.daltavia.ui.pay.bean.ProductConfig
import com.daltavia.ui.pay.widget.FirstPayBDialog
import com.daltavia.ui.pay.widget.FirstPayFixedRecommendDialog
import com.daltavia.ui.pay.widget.FirstPayFixedTileDialog
import com.daltavia.ui.pay.widget.FirstPayFixedTileSimpleDialog
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.PreferenceUtils
import json.JsonUtils
import common.NetworkUtils
import webview.WebViewDialogCloseEvent
import livestate.LiveStateHolder
import app.network3.NetworkManager
import org.greenrobot.eventbus.Subscribe
import strategy.IntentStrategy
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router
import router.addParam
import zj.ActionSourceMapper
import storage.StorageManager
import track.ActivityStack
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.minutes

/**
 * Singleton holding the pay-flow state. Its first access runs init, which registers the EventBus
 * subscriber, so close events are only received after something has touched PayModule.
 */
object PayModule {
    private val TAG = PayModule::class.java.simpleName

    /**
     * The feature is looked up again on every access, not cached, so logging always goes through
     * whatever PayHelper returns at that moment.
     */
    private val payFeature get() = com.daltavia.ui.pay.payFeature

    /**
     * Null until startBuyRose or shouldShowFirstPayDialog loads it from ConfigHolder. Before that,
     * getMaxCount and every limit read here fall back to 0, which blocks the dialogs that are
     * gated by a count.
     */
    private var productConfig: ProductConfig? = null

    /**
     * Created with default arguments, so there is no replay and no buffer. A close id that is
     * emitted while no waiter is collecting is dropped, so showH5ActivityDialogs must be waiting
     * before the page it started can close.
     */
    private val dialogCloseFlow = MutableSharedFlow<String>()

    /**
     * Registration happens once, when the object is first initialized. Nothing here unregisters,
     * so the subscriber lives as long as the process.
     */
    init {
        EventBusManager.register(this)
    }

    @Subscribe
    fun onWebviewDialogClose(event: WebViewDialogCloseEvent) {
        payFeature.info(TAG, "onWebViewDialogClose :: dialog uniqueId = ${event.uniqueId}", true)
        GlobalScope.launch {
            dialogCloseFlow.emit(event.uniqueId)
        }
    }

    /**
     * 准备开始购买玫瑰
     */
    @JvmStatic
    fun startBuyRose(context: Context?, config: BuyRoseConfig) {
        // trace 全局唯一标识，用于在其他地方查找上下文参数
        val trace = UUID.randomUUID().toString().replace("-", "")
        // The trace id ties every later ActivityStack record of this purchase attempt together,
        // across the network callback and the dialogs it opens.
        ActivityStack.recordBuyRose(config, trace)
        // Lazy load, so that the daily limits read further down have a config to read.
        if (productConfig == null) {
            productConfig = ConfigHolder.getProductConfig()
        }

        val from = ActionSourceMapper.mapActionSource(config.actionFrom)
        // A String "mode" is turned into an Int before JSON encoding: "2" becomes 2, and a
        // non-numeric value such as "x" becomes 0. A mode that is not a String, or is missing,
        // leaves the map unchanged.
        val mode = config.extraParams["mode"]
        val jsonSafeParams = if (mode is String) {
            config.extraParams.toMutableMap().apply {
                this["mode"] = mode.toIntOrNull() ?: 0
            }
        } else {
            config.extraParams
        }
        // The server gets the extra params as one JSON string.
        val ext = JsonUtils.toJson(jsonSafeParams)
        // The path travels as Base64 of its default-charset bytes, so a path with reserved
        // characters still fits into one request value.
        val path = config.path.toByteArray().let { android.util.Base64.encodeToString(it, android.util.Base64.NO_WRAP) }

        payFeature.i(
            TAG,
            "buyRose :: start : trace = $trace, fromSource = $from, targetId = ${config.targetId}, path = ${config.path}, extraParams = ${
                config.extraParams.toList().joinToString { (key, value) -> "$key=$value" }
            }",
            true
        )

        val giftApiService = NetworkManager.instance.createService(GiftApiService::class.java)
        // The request is asynchronous. All of the decision logic below runs in its callbacks, and
        // startBuyRose itself returns at once.
        giftApiService.fetchPayTypeActivities(from, config.targetId, config.liveId, path, ext)
            .enqueue(object : Callback<PayTypeActivities> {
                // When the request fails, the flow skips every server-driven activity and goes
                // straight to the local first-pay / buy-rose decision, with the config unchanged.
                override fun onFailure(call: Call<PayTypeActivities>, t: Throwable) {
                    // 获取不到配置
                    payFeature.e(TAG, "checkBuyRose :: onFailure", t)
                    checkBuyRose(config, from, trace)
                }

                override fun onResponse(
                    call: Call<PayTypeActivities>,
                    response: Response<PayTypeActivities>
                ) {
                    // The body can be null, for example on an error response. In that case every
                    // list below is empty or null, and the flow ends in the last else branch with
                    // checkBuyRose and skuPayNext false.
                    val payTypeActivities = response.body()
                    val isConnectMic = config.isConnectMic
                    // Maps the scene to the B-dialog name that is sent to the H5 pages:
                    // connect-mic wins first, then live video, then chat.
                    val firstPayBName = PayModule.getFirstPayBName(
                        if (isConnectMic) {
                            "lianmai_first_pay_v2"
                        } else if (LiveStateHolder.isLiveVideo()) {
                            "first_pay_v2"
                        } else {
                            "chat_first_pay_v2"
                        }
                    )

                    // activity_h5 活动
                    val activityH5 = payTypeActivities?.activity_h5 ?: emptyList()
                    // Each URL gets the dialog name, the current show counts and the trace id
                    // added as query parameters, so the page can read its context from them.
                    val activityH5List = activityH5.toMutableList().map { url ->
                        val uri = Uri.parse(url)
                        uri.buildUpon()
                            .appendQueryParameter("name", firstPayBName)
                            .appendQueryParameter("first_pay_show_num", getShownCount("chat_first_pay_v2").toString())
                            .appendQueryParameter("chat_sku_show_num", getShownCount("chat_sku").toString())
                            .appendQueryParameter("trace_id", trace)
                            .toString()
                    }
                    // activity_list 活动
                    val activityList = payTypeActivities?.activity_list // List<String>["first_pay", "chat_sku"]
                    // Only the values style_highly_recommend, style_tiled_A and style_tiled_B are
                    // handled by the when below.
                    val newStyle = payTypeActivities?.newStyle // style_tiled_A / style_tiled_B / style_highly_recommend

                    // first_pay_h5 活动
                    val firstPayH5 = payTypeActivities?.first_pay_h5?.let { firstPayUrl ->
                        Uri.parse(firstPayUrl)
                            ?.buildUpon()
                            ?.appendQueryParameter("name", firstPayBName)
                            ?.appendQueryParameter("first_pay_show_num", getShownCount("chat_first_pay_v2").toString())
                            ?.appendQueryParameter("chat_sku_show_num", getShownCount("chat_sku").toString())
                            ?.appendQueryParameter("trace_id", trace)
                            ?.toString()
                    }

                    // Priority order: an activity_h5 list wins over first_pay_h5, which wins over
                    // the native app dialogs. Only one of the three branches ever runs.
                    if (activityH5List.isNotEmpty()) {
                        payFeature.info(TAG, "buyRose :: [h5] show activity_h5 list = ${payTypeActivities?.activity_h5?.joinToString()}", true)
                        // The lambda runs once the queue has finished, on the Dispatchers.Default
                        // coroutine. It does not run if the queue stops early because no activity
                        // is alive.
                        showH5ActivityDialogs(activityH5List, from, trace) {
                            if (!config.showFirstPayOnly) {
                                payFeature.info(TAG, "buyRose :: [h5] all activity_h5 showed, show buy rose", true)
                                showBuyRoseDialog(config.sceneId, config.actionFrom, config.isDiscountCard, config.rosePrice, config.receptionType, trace)
                            } else {
                                payFeature.info(TAG, "buyRose :: [h5] all activity_h5 showed, not show buy rose", true)
                            }
                        }
                    } else if (!firstPayH5.isNullOrBlank()) {
                        payFeature.notice(TAG, "buyRose :: [h5] no activity_h5, check fist pay condition", true)
                        val nameType = if (LiveStateHolder.isLiveVideo()) "first_pay_v2" else "chat_first_pay_v2"
                        // When shouldShowFirstPayDialog returns true it has already recorded this
                        // showing, so the count rises even if there is no activity to start the
                        // page in below.
                        if (config.isFirstPay && shouldShowFirstPayDialog(nameType)) {
                            val curActivity = AppContextHolder.currentActivity()
                            if (curActivity != null) {
                                payFeature.info(TAG, "buyRose :: [h5] start first_pay_h5 $firstPayH5", true)
                                ActivityStack.recordH5Activity(true, "", firstPayH5, firstPayBName, trace)
                                TransparentWebViewActivity.start(curActivity, firstPayH5, 2, true)
                            } else {
                                payFeature.e(TAG, "buyRose :: [h5] start first_pay_h5 failed, activity is null, url = $firstPayH5")
                                ActivityStack.recordH5Activity(false, "top activity is null", firstPayH5, firstPayBName, trace)
                            }
                        } else {
                            if (!config.showFirstPayOnly) {
                                payFeature.info(TAG, "buyRose :: [h5] no activity and no first pay, show buy rose", true)
                                showBuyRoseDialog(
                                    config.sceneId,
                                    config.actionFrom,
                                    config.isDiscountCard,
                                    config.rosePrice,
                                    config.receptionType,
                                    trace
                                )
                            } else {
                                payFeature.info(TAG, "buyRose :: [h5] no activity and no first pay, not show buy rose either", true)
                            }
                        }
                    } else {
                        payFeature.notice(TAG, "buyRose :: [app] fallback to app ", true)
                        // The native styled dialogs are used only when the server sends a style
                        // that containsNewStyle accepts.
                        if (payTypeActivities?.containsNewStyle() == true) { // newStyle 为前端要展示的弹框样式
                            // 新的弹窗
                            // 记录当天已经展示的次数
                            val todayKey = buildDailyCountKey(from)
                            val count = StorageManager.getPrimaryStore().getInt(todayKey, 0)
                            val openChatSkuCountChat = productConfig?.first_pay_v2?.open_chat_sku_count_chat ?: 0
                            // Example: a limit of 3 and 1 showing so far gives restCount 2, so the
                            // dialog may open. A missing config gives a limit of 0, so restCount
                            // is at most 0 and the buy-rose fallback runs instead.
                            val restCount = openChatSkuCountChat - count

                            // Prefers the caller's context and falls back to the current top
                            // activity. Either one must be a FragmentActivity to host the dialog.
                            val fragmentActivity = (context as? FragmentActivity) ?: (AppContextHolder.currentActivity() as? FragmentActivity)
                            val firstPayBType = getFirstPayBName(
                                if (config.isConnectMic) {
                                    "lianmai_first_pay_v2"
                                } else if (LiveStateHolder.isLiveVideo()) {
                                    "first_pay_v2"
                                } else {
                                    "chat_first_pay_v2"
                                }
                            )
                            val targetId = config.targetId
                            val liveId = config.liveId
                            // Computed the same way as from, and passed to the dialog as its
                            // source.
                            val source = ActionSourceMapper.mapActionSource(config.actionFrom)
                            val isChatPay = if (LiveStateHolder.liveRoom == null) {
                                true
                            } else {
                                "chat_first_pay_v2" == "first_pay_v2"
                            }
                            // Any other style value shows nothing at all and does not fall back to
                            // the buy-rose dialog either.
                            when (newStyle) {
                                "style_highly_recommend" -> {
                                    if (restCount > 0) {
                                        if (fragmentActivity != null) {
                                            val actType = activityList?.getOrNull(0)
                                            ActivityStack.recordStyleDialog(true, "", newStyle, from, trace)
                                            FirstPayFixedRecommendDialog.newInstance(
                                                fragmentActivity.supportFragmentManager,
                                                targetId,
                                                liveId,
                                                firstPayBType,
                                                actType,
                                                source,
                                                newStyle,
                                                isChatPay,
                                                payTypeActivities.scene_track
                                            )
                                            // The daily count is written only after the dialog has
                                            // been asked to show, so a null activity does not use
                                            // up the quota.
                                            StorageManager.getPrimaryStore().putInt(todayKey, count + 1)
                                        } else {
                                            ActivityStack.recordStyleDialog(false, "top activity is null", newStyle, from, trace)
                                        }
                                    } else {
                                        // When the daily quota is used up, the flow falls back to
                                        // buy-rose, unless the caller asked for the first-pay
                                        // dialog only.
                                        ActivityStack.recordStyleDialog(false, "exceeded max count", newStyle, from, trace)
                                        if (!config.showFirstPayOnly) {
                                            showBuyRoseDialog(
                                                config.sceneId,
                                                config.actionFrom,
                                                config.isDiscountCard,
                                                config.rosePrice,
                                                config.receptionType,
                                                trace
                                            )
                                        }
                                    }
                                }

                                "style_tiled_A" -> {
                                    if (restCount > 0) {
                                        if (fragmentActivity != null) {
                                            ActivityStack.recordStyleDialog(true, "", newStyle, from, trace)
                                            val actType = activityList?.getOrNull(0)
                                            FirstPayFixedTileDialog.show(
                                                fragmentActivity.supportFragmentManager,
                                                targetId,
                                                liveId,
                                                firstPayBType,
                                                actType,
                                                source,
                                                newStyle,
                                                isChatPay,
                                                payTypeActivities.scene_track
                                            )
                                            StorageManager.getPrimaryStore().putInt(todayKey, count + 1)
                                        } else {
                                            ActivityStack.recordStyleDialog(false, "top activity is null", newStyle, from, trace)
                                        }
                                    } else {
                                        ActivityStack.recordStyleDialog(false, "exceeded max count", newStyle, from, trace)
                                        if (!config.showFirstPayOnly) {
                                            showBuyRoseDialog(
                                                config.sceneId,
                                                config.actionFrom,
                                                config.isDiscountCard,
                                                config.rosePrice,
                                                config.receptionType,
                                                trace
                                            )
                                        }
                                    }
                                }

                                "style_tiled_B" -> {
                                    if (restCount > 0) {
                                        if (fragmentActivity != null) {
                                            val actType = activityList?.getOrNull(0)
                                            ActivityStack.recordStyleDialog(true, "", newStyle, from, trace)
                                            FirstPayFixedTileSimpleDialog.newInstance(
                                                fragmentActivity.supportFragmentManager,
                                                targetId,
                                                liveId,
                                                firstPayBType,
                                                actType,
                                                source,
                                                newStyle,
                                                isChatPay,
                                                payTypeActivities.scene_track
                                            )
                                            StorageManager.getPrimaryStore().putInt(todayKey, count + 1)
                                        } else {
                                            ActivityStack.recordStyleDialog(false, "top activity is null", newStyle, from, trace)
                                        }
                                    } else {
                                        ActivityStack.recordStyleDialog(false, "exceeded max count", newStyle, from, trace)
                                        if (!config.showFirstPayOnly) {
                                            showBuyRoseDialog(
                                                config.sceneId,
                                                config.actionFrom,
                                                config.isDiscountCard,
                                                config.rosePrice,
                                                config.receptionType,
                                                trace
                                            )
                                        }
                                    }
                                }

                                else -> {}
                            }
                        } else if (activityList?.getOrNull(0) == "chat_sku") {
                            val alwaysShowFirstDialog = activityList.getOrNull(1) == "first_pay"
                            val todayKey = buildDailyCountKey(from)
                            val count = StorageManager.getPrimaryStore().getInt(todayKey, 0)
                            val openChatSkuCountChat = productConfig?.first_pay_v2?.open_chat_sku_count_chat ?: 0
                            val restCount = openChatSkuCountChat - count

                            payFeature.info(TAG, "buyRose :: chat_sku, actionFrom=${config.actionFrom}, left count = $restCount", true)

                            // The two banner sources ignore the daily limit. For example, with
                            // restCount 0 and from chat_detail_banner the dialog still shows, and
                            // the count is raised past the limit.
                            if (restCount <= 0 && from != "chat_detail_banner" && from != "love_1v1_video_close_banner") {
                                ActivityStack.recordFirstPayBDialog(false, "exceeded max count", from, trace)
                                // skuPayNext is forced to false so that checkBuyRose cannot chain
                                // back into the sku dialog that was just refused.
                                checkBuyRose(config.copy(skuPayNext = false), from, trace)
                            } else {
                                showFirstPayBDialog(
                                    config.actionFrom,
                                    config.targetId,
                                    config.liveId,
                                    from,
                                    trace,
                                    object : FirstPayBDialog.CloseListener {
                                        override fun onClosed(hasPay: Boolean) {
                                            // A close without payment leads to the first-pay check
                                            // only when the list named first_pay second. After a
                                            // payment nothing follows.
                                            if (!hasPay && alwaysShowFirstDialog) {
                                                checkBuyRose(config.copy(skuPayNext = false), from, trace)
                                            }
                                        }
                                    }
                                )
                                // The count is raised as soon as the dialog is requested, before
                                // the user closes it, and even if no fragment manager was found.
                                StorageManager.getPrimaryStore().putInt(todayKey, count + 1)
                            }
                        } else {
                            // For example, ["first_pay", "chat_sku"] sets skuPayNext true, so
                            // closing the first-pay dialog without paying opens the sku dialog
                            // afterwards.
                            checkBuyRose(config.copy(skuPayNext = activityList?.getOrNull(1) == "chat_sku"), from, trace)
                        }
                    }
                }
            })
    }

    /**
     * 显示购买玫瑰弹窗
     */
    private fun showBuyRoseDialog(sceneId: String?, actionFrom: String?, isDiscountCard: Boolean, rosePrice: Int, receptionType: String?, trace: String?) {
        // Is true only when actionFrom is non-null and contains the live video room marker. A null
        // actionFrom makes the safe call yield null, which is not false, so the mode is "-1".
        val videoRoomMode = if (actionFrom?.contains("page_live_video_room")?.not() == false) {
            val videoRoom = LiveStateHolder.getVideoRoom()
            videoRoom?.mode?.toString() ?: "-1"
        } else {
            "-1"
        }
        payFeature.notice(
            TAG,
            "showBuyRoseDialog :: videoRoomMode = $videoRoomMode, sceneId = $sceneId, actionFrom = $actionFrom, isDiscountCard = $isDiscountCard, rosePrice = $rosePrice, receptionType = $receptionType, trace = $trace",
            true
        )
        // Null ids are recorded as empty strings, so the record always has text fields.
        ActivityStack.recordBuyRoseDialog(sceneId ?: "", actionFrom ?: "", trace)
        // The buy-rose screen is opened by route, and all of its inputs travel as route params.
        Router.build("/pay/buy_rose")
            .addParam("scene_id", sceneId)
            .addParam("action_from", actionFrom)
            .addParam("intent_key_discount_card", isDiscountCard)
            .addParam("video_room_mode", videoRoomMode)
            .addParam("rose_price", rosePrice)
            .addParam("reception_type", receptionType)
            .navigate()
    }

    fun showFirstPayDialog(
        isUpMic: Boolean,
        actionFrom: String?,
        targetId: String?,
        liveId: String?,
        nameType: String?,
        trace: String?,
        closeListener: FirstPayBDialog.CloseListener?
    ) {
        // Needs the top activity to be a FragmentActivity. Otherwise the failure is only recorded
        // and the listener is never called.
        val activity = ActivityStateChecker.getTopActivity()
        val fragmentManager = activity?.let { (it as? FragmentActivity)?.supportFragmentManager }
        if (fragmentManager != null) {
            // Same scene-to-name mapping as in startBuyRose.
            val firstPayBType =
                getFirstPayBName(
                    if (isUpMic) {
                        "lianmai_first_pay_v2"
                    } else if (LiveStateHolder.isLiveVideo()) {
                        "first_pay_v2"
                    } else {
                        "chat_first_pay_v2"
                    }
                )
            val isChatPay =
                if (LiveStateHolder.liveRoom == null) {
                    true
                } else {
                    "chat_first_pay_v2" == "first_pay_v2"
                }
            // Records success before show is called, using the nameType that was passed in and not
            // the mapped B name.
            ActivityStack.recordFirstPayDialog(true, "", nameType, trace)
            FirstPayBDialog.show2(firstPayBType, isChatPay, isUpMic, actionFrom, targetId, liveId, fragmentManager, closeListener)
        } else {
            ActivityStack.recordFirstPayDialog(false, "fm is null", nameType, trace)
        }
    }

    /**
     * 展示 h5 活动 Dialog
     */
    private fun showH5ActivityDialogs(urls: List<String>, fromSource: String, trace: String, onFinish: () -> Unit) {
        // The pages are shown one after another from a single background coroutine. Each one must
        // close, or time out, before the next is started.
        GlobalScope.launch(Dispatchers.Default) {
            for (url in urls) {
                // The random id is passed to the web activity as its unique id and comes back
                // through dialogCloseFlow when that page closes.
                val uuid = UUID.randomUUID().toString()
                // Only an activity_list=first_pay query value selects the first-pay branch. Any
                // other URL is counted as chat_sku.
                val isFirstPay =
                    Uri.parse(url).getQueryParameter("activity_list") == "first_pay"

                if (isFirstPay) {
                    val nameType =
                        if (LiveStateHolder.isLiveVideo()) "first_pay_v2" else "chat_first_pay_v2"
                    // A true result here has already recorded the showing, so shownCount read on
                    // the next line is logged after that update.
                    val canShow = shouldShowFirstPayDialog(nameType)
                    val shownCount = getShownCount(nameType)
                    val maxCount = getMaxCount(nameType)
                    if (!canShow) {
                        payFeature.debug(TAG, "showH5ActivityDialog :: [$uuid] first_pay : nameType = $nameType, reach show limit $shownCount/$maxCount", true)
                        ActivityStack.recordH5Dialog(false, "exceeded max count", url, nameType, trace)
                        // A page over its limit is skipped without waiting, and the loop moves on
                        // to the next URL.
                        continue
                    }

                    val currentActivity = AppContextHolder.currentActivity()
                    val componentActivity = currentActivity as? ComponentActivity

                    if (componentActivity == null || !NetworkUtils.isActivityAlive(componentActivity)) {
                        payFeature.warning(TAG, "showH5ActivityDialog :: [$uuid] first_pay : no top activity", true)
                        ActivityStack.recordH5Dialog(false, "no top activity", url, fromSource, trace)
                        // Having no live activity stops the whole queue. onFinish is not called,
                        // so no buy-rose dialog follows.
                        return@launch
                    }

                    ActivityStack.recordH5Dialog(true, "", url, nameType, trace)
                    // The activity has to be started on the main thread, and the coroutine
                    // switches back to Default afterwards.
                    withContext(Dispatchers.Main) {
                        TransparentWebViewActivity.start(componentActivity, url, 2, true, uuid)
                        payFeature.notice(TAG, "showH5ActivityDialog :: [$uuid] first_pay : nameType = $nameType, count = $shownCount/$maxCount, start activity for url $url", true)
                    }
                } else {
                    val todayKey = buildDailyCountKey(fromSource)
                    val count = StorageManager.getPrimaryStore().getInt(todayKey, 0)
                    val maxCount = productConfig?.first_pay_v2?.open_chat_sku_count_chat ?: 0
                    // Example: count 2 and limit 3 allow the page, which then stores 3. With count
                    // 3 the page is skipped.
                    val canShow = count < maxCount

                    if (!canShow) {
                        payFeature.debug(TAG, "showH5ActivityDialog :: [$uuid] chat_sku : key = $todayKey, reach show limit $count/$maxCount", true)
                        ActivityStack.recordH5Dialog(false, "exceeded max count", url, fromSource, trace)
                        continue
                    }

                    val activity = AppContextHolder.currentActivity()
                    val componentActivity = activity as? ComponentActivity

                    if (componentActivity == null || !NetworkUtils.isActivityAlive(componentActivity)) {
                        payFeature.warning(TAG, "showH5ActivityDialog :: [$uuid] chat_sku : no top activity", true)
                        ActivityStack.recordH5Dialog(false, "no top activity", url, fromSource, trace)
                        return@launch
                    }

                    // Two counters are raised: the per-source daily key that the quota checks here
                    // use, and the per-account chat_sku key that getShownCount("chat_sku") reads
                    // for the URL parameters.
                    StorageManager.getPrimaryStore().putInt(todayKey, count + 1)

                    incrementChatSkuCount()

                    ActivityStack.recordH5Dialog(true, "", url, fromSource, trace)
                    withContext(Dispatchers.Main) {
                        TransparentWebViewActivity.start(componentActivity, url, 2, true, uuid)
                        payFeature.notice(TAG, "showH5ActivityDialog :: [$uuid] chat_sku : fromSource = $fromSource, countKey = $todayKey, count = $count/$maxCount, start activity for url $url", true)
                    }
                }

                payFeature.d(TAG, "showH5ActivityDialog :: [$uuid] wait for dialog close")
                // Waits for the matching close id, but at most five minutes. After a timeout the
                // loop goes on as if the page had closed.
                withTimeoutOrNull(5.minutes) {
                    dialogCloseFlow.first { it == uuid }
                }
                payFeature.notice(TAG, "showH5ActivityDialog :: [$uuid] dialog closed $url", true)
            }
            // Runs only when the loop finishes, including when every page was skipped. An empty
            // list calls it at once.
            onFinish()
            payFeature.notice(TAG, "showH5ActivityDialog :: all finished", true)
        }
    }

    fun showFirstPayBDialog(
        actionFrom: String?,
        targetId: String?,
        liveId: String?,
        fromSource: String?,
        trace: String,
        closeListener: FirstPayBDialog.CloseListener?
    ) {
        // Same top-activity lookup as showFirstPayDialog, but it opens the default B dialog, whose
        // name does not depend on the scene.
        val activity = ActivityStateChecker.getTopActivity()
        val fragmentManager = activity?.let { (it as? FragmentActivity)?.supportFragmentManager }
        if (fragmentManager != null) {
            ActivityStack.recordFirstPayBDialog(true, "", fromSource ?: "", trace)
            FirstPayBDialog.showSkuPay(actionFrom, targetId, liveId, fragmentManager, closeListener)
        } else {
            ActivityStack.recordFirstPayBDialog(false, "fm is null", fromSource ?: "", trace)
        }
    }

    /**
     * Local fallback decision, used when the server gives no activity or the request fails: the
     * first-pay dialog if allowed, otherwise buy-rose.
     */
    fun checkBuyRose(config: BuyRoseConfig, fromSource: String, trace: String) {
        // 判断是否需要显示首充弹窗
        val firstPayNameType = if (LiveStateHolder.isLiveVideo()) "first_pay_v2" else "chat_first_pay_v2"
        // config.isFirstPay is checked first, so shouldShowFirstPayDialog, which records a showing
        // whenever it returns true, runs only when the caller wants first-pay.
        val isNeedShowFirstPay =
            config.isFirstPay &&
                shouldShowFirstPayDialog(firstPayNameType)

        payFeature.info(TAG, "checkBuyRose :: isNeedShowFirstPay = $isNeedShowFirstPay", true)

        if (isNeedShowFirstPay) {
            showFirstPayDialog(
                config.isConnectMic,
                config.actionFrom,
                config.targetId,
                config.liveId,
                firstPayNameType,
                trace,
                object : FirstPayBDialog.CloseListener {
                    override fun onClosed(hasPay: Boolean) {
                        // Closing the first-pay dialog without paying chains into the sku dialog
                        // only when skuPayNext was set by startBuyRose.
                        if (!hasPay && config.skuPayNext) {
                            // IM sku
                            showFirstPayBDialog(config.actionFrom, config.targetId, config.liveId, fromSource, trace, null)
                        }
                    }
                }
            )
        } else {
            // A skip is recorded only for a caller that wanted first-pay and a user who has not
            // bought it. The reason logged is the count limit, though other reasons are folded
            // into it.
            if (config.isFirstPay && !IntentStrategy.hasBought()) {
                ActivityStack.recordFirstPayDialog(false, "exceeded max count", firstPayNameType, trace)
            }
            // 跳过首充弹窗，展示购玫瑰弹窗
            if (!config.showFirstPayOnly) {
                showBuyRoseDialog(
                    config.sceneId,
                    config.actionFrom,
                    config.isDiscountCard,
                    config.rosePrice,
                    config.receptionType,
                    trace
                )
            }
        }
    }

    /**
     * Reads a show count from one of three places, chosen by the name. The two first-pay names use
     * a per-member key that never includes the date. chat_sku uses a date-and-token key in the
     * secondary store. Any other value is treated as a source and uses the daily source key.
     */
    fun getShownCount(nameOrSource: String): Int {
        return when (nameOrSource) {
            "first_pay_v2",
            "chat_first_pay_v2" -> {
                StorageManager.getPrimaryStore().getInt("${ExtCurrentMember.uid()}live_video_first_change_dialog_count_new$nameOrSource", 0)
            }

            "chat_sku" -> {
                // The date string is the receiver of the with block, so this is today's formatted
                // date and the key resets each day by changing.
                with(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())) {
                    val uid = AccountHelper.getAccountToken()
                    val key = "COUNT-$this-$uid-chat_sku"
                    StorageManager.getSecondaryStore().getInt(key, 0)
                }
            }

            else -> {
                StorageManager.getPrimaryStore().getInt(
                    buildDailyCountKey(nameOrSource),
                    0
                )
            }
        }
    }

    /**
     * Returns 0 while productConfig is not loaded. Any name other than the two first-pay names
     * gets the chat sku limit.
     */
    fun getMaxCount(nameOrSource: String): Int {
        return when (nameOrSource) {
            "first_pay_v2" -> productConfig?.first_pay_v2?.open_first_pay_count_live ?: 0
            "chat_first_pay_v2" -> productConfig?.first_pay_v2?.open_first_pay_count_chat ?: 0
            else -> productConfig?.first_pay_v2?.open_chat_sku_count_chat ?: 0
        }
    }

    /**
     * Writes the same date-and-token key that getShownCount("chat_sku") reads. The read and the
     * write are separate steps with no lock, so two concurrent calls can both write the same
     * value.
     */
    fun incrementChatSkuCount() {
        with(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())) {
            val uid = AccountHelper.getAccountToken()
            val key = "COUNT-$this-$uid-chat_sku"
            val count = StorageManager.getSecondaryStore().getInt(key, 0)
            StorageManager.getSecondaryStore().putInt(key, count + 1)
        }
    }

    /**
     * Answers whether the first-pay dialog may show and, when the answer is true, also records the
     * showing. Every true result therefore uses up one showing, and callers should ask only when
     * they will actually show it.
     */
    @JvmStatic
    internal fun shouldShowFirstPayDialog(nameType: String?): Boolean {
        if (productConfig == null) {
            productConfig = ConfigHolder.getProductConfig()
        }

        // 已经买过首冲，跳过弹窗
        if (IntentStrategy.hasBought()) {
            payFeature.w(TAG, "shouldShowFirstPayDialog :: has buy, skipped")
            return false
        }

        val currentMember = ExtCurrentMember.mine(ActivityStateChecker.getAppContext())

        // 限制次数
        val maxCount = if (nameType == "first_pay_v2") {
            productConfig?.first_pay_v2?.open_first_pay_count_live ?: 0
        } else {
            productConfig?.first_pay_v2?.open_first_pay_count_chat ?: 0
        }
        // A limit of 0, including the case where the config is missing, or an empty name means the
        // dialog is never shown.
        if (maxCount <= 0 || TextUtils.isEmpty(nameType)) {
            payFeature.w(TAG, "shouldShowFirstPayDialog :: argument error, maxCount = $maxCount, nameType = $nameType")
            return false
        }

        // 每天重置
        if (PreferenceUtils.isDayChanged(ActivityStateChecker.getAppContext(), "${currentMember.id}live_video_first_change_dialog_new")) {
            val countKey = "${currentMember.id}live_video_first_change_dialog_count_new$nameType"
            PreferenceUtils.setLong(ActivityStateChecker.getAppContext(), countKey, 0L)
            payFeature.w(TAG, "shouldShowFirstPayDialog :: reset count on new day for key $countKey")
            recordFirstPayShown(ActivityStateChecker.getAppContext(), currentMember, nameType)
            return true
        }

        // 次数检查
        val countKey = "${currentMember.id}live_video_first_change_dialog_count_new$nameType"
        val count = PreferenceUtils.getInt(ActivityStateChecker.getAppContext(), countKey, 0)

        payFeature.v(TAG, "shouldShowFirstPayDialog :: check count : nameType = $nameType, countKey = $countKey, count = $count/$maxCount")

        // Example: count 1 and limit 2 record a showing, making the count 2, and return true. The
        // next call sees 2 of 2 and returns false.
        return if (count < maxCount) {
            recordFirstPayShown(ActivityStateChecker.getAppContext(), currentMember, nameType)
            true
        } else {
            payFeature.w(TAG, "shouldShowFirstPayDialog :: nameType = $nameType, fall over")
            false
        }
    }

    /**
     * Raises the per-member, per-name counter and stamps the current time under the day key that
     * isDayChanged checks. A null member puts "null" in both keys.
     */
    private fun recordFirstPayShown(context: Context, currentMember: CurrentMember?, nameType: String?) {
        val countKey = "${currentMember?.id}live_video_first_change_dialog_count_new$nameType"
        val count = PreferenceUtils.getInt(context, countKey, 0)
        PreferenceUtils.setInt(context, countKey, count + 1)
        PreferenceUtils.putLong(currentMember?.id + "live_video_first_change_dialog_new", System.currentTimeMillis())
        // Commits the pending preference writes in one step, after both values are set.
        PreferenceUtils.commit()
    }

    /**
     * Produces a key of the form yyyy-MM-dd_<source>_COUNT, using the default locale, so a counter
     * under this key starts again from 0 each day.
     */
    private fun buildDailyCountKey(fromSource: String): String {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        return "${today}_${fromSource}_COUNT"
    }

    @JvmStatic
    internal fun getFirstPayBName(nameType: String?): String {
        return when (nameType) {
            "first_pay_v2" -> "live_first_pay_B"
            "chat_first_pay_v2" -> "chat_first_pay_B"
            "lianmai_first_pay_v2" -> "lianmai_first_pay_B"
            else -> "live_first_pay_B"
        }
    }
}
