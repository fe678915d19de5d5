/*
 * Reports app-store attribution, activation, deep-link wake-ups and push pull-ups to a repository,
 * using store referrer data gathered at startup. `initialize` fills the in-memory `referrers` flow
 * (fresh plus cached beans) before starting the SDKs, and `reportChannelAttribution` and
 * `getReferrer` later read that flow. Each store referrer bean is matched to a channel config and
 * turned into a per-channel parameter map, then sent by its own child coroutine. Flags in
 * `StorageManager.secondaryStore` make each attribution report happen once across launches, while
 * the `reported` field limits `reportActive` to once per instance.
 */
package market.service

import market.MarketConfigHolder
import scene.ActiveScene
import market.domestic.bean.AttributionConfig
import referrer.ReferrerRepository
import app.activation.ActivationSdkInitializer
import android.app.Application
import android.content.Context
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.market.domestic.state.ReferrerBean
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import market.domestic.repo.MarketRepo
import market.domestic.repo.SdkRepository
import util.DateUtils
import util.NetworkUtils
import org.json.JSONObject
import logging.Logger
import storage.StorageManager
import textutil.TextUtil
import service.ServiceLocator
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicBoolean

class MarketServiceImpl(
    val context: Context,
    val repo: MarketRepo,
    private val referrerRepo: ReferrerRepository,
    private val sdkRepo: SdkRepository,
    private val logger: Logger,
) : MarketService {

    private val tag = MarketServiceImpl::class.java.simpleName
    /**
     * Every public method launches its work here and returns at once, so callers never see the
     * result or any failure of the repository calls.
     */
    private val scope = CoroutineScope(Dispatchers.IO + CoroutineName("market_service"))
    /**
     * In-memory only, so `reportActive` runs once per instance and again after a process restart.
     */
    private val reported = AtomicBoolean()
    /**
     * Starts empty and is filled only by `getAllReferrers`, so readers called before `initialize`
     * has fetched referrers see an empty list.
     */
    private val referrers = MutableStateFlow(emptyList<ReferrerBean>())


    override fun reportDeepLinkWakeUp(
        scene: String?,
        type: String?,
        activeTrackType: String?,
        subActiveTrackType: String?,
        isDeferredDeepLink: Boolean,
        url: String,
        memberId: String,
        uid: String,
        isExplicitActive: Boolean,
    ) {

        logger.d(
            tag,
            "reportDeepLinkWakeUp :: type = $type, url = $url, memberId = $memberId, uid = $uid, scene = $scene"
        )

        // A null type or scene is sent as an empty string rather than null.
        scope.launch(Dispatchers.IO) {
            repo.reportDeepLinkWakeUp(
                memberId, uid, type ?: "",
                url, isDeferredDeepLink, scene ?: "", isExplicitActive
            )
        }
    }

    override fun reportChannelAttribution(androidId: String?) {
        // The global flag is set only after at least one channel succeeds, so a run where every
        // channel fails is retried on a later call.
        if (StorageManager.secondaryStore.getBoolean("action_market_attribution_reported", false)) {
            logger.v(tag, "reportChannelAttribution :: already reported, skip")
            return
        }

        val marketConfigs = MarketConfigHolder.config.marketConfigs

        if (marketConfigs.isEmpty()) {
            logger.w(tag, "reportChannelAttribution :: marketConfigs is empty")
            return
        }

        logger.v(
            tag,
            "reportChannelAttribution :: marketConfigs size = ${marketConfigs.size}, androidId = $androidId"
        )

        scope.launch(Dispatchers.IO) {
            val referrersValue = referrers.value

            logger.v(
                tag,
                "reportChannelAttribution :: referrers size = ${referrersValue.size}"
            )

            // Returning here leaves the global flag unset, so a call made before referrers are
            // loaded can be repeated later.
            if (referrersValue.isEmpty()) {
                logger.w(tag, "reportChannelAttribution :: no referrer data available")
                return@launch
            }

            // Set from several child coroutines at once, so it is atomic; a single `true` from any
            // channel is enough to mark the whole report done.
            val atomicBool = AtomicBoolean(false)
            val jobs = mutableListOf<Job>()
            
            referrersValue.distinctBy { it.type }.forEach { referrerBean ->
                val channelConfig = marketConfigs.firstOrNull { it.channel == referrerBean.type }

                if (channelConfig == null) {
                    logger.w(
                        tag,
                        "reportChannelAttribution :: no config found for channel ${referrerBean.type}"
                    )
                    return@forEach
                }

                // A child of the outer launch, so all channels report concurrently and `joinAll`
                // below waits for every one before the flag is decided.
                val job = launch {
                    val b = reportSingleChannelAttribution(channelConfig, referrerBean, androidId)
                   if (b) atomicBool.set(true)
                }
                jobs.add(job)
            }

            jobs.joinAll()

            // For example, if huawei succeeds and vivo fails, the global flag is stored, even
            // though vivo's own per-channel flag stays unset.
            if (atomicBool.get()) {
                StorageManager.secondaryStore.put("action_market_attribution_reported", true)
                logger.v(
                    tag,
                    "reportChannelAttribution :: at least one channel reported successfully, marked as reported"
                )
            } else {
                logger.w(tag, "reportChannelAttribution :: all channels failed")
            }
        }
    }

    override fun initialize(app: Application) {
        scope.launch(Dispatchers.IO) {
            // Once the trace is reported, referrers are not fetched again, so `referrers` stays
            // empty for this instance and channel attribution returns early.
            if (referrerRepo.isTraceReported()) {
                logger.w(tag, "initialize :: trace reported, skipped")
                sdkRepo.initSdk(app, MarketConfigHolder.config.sdkConfig)
                return@launch
            }
            logger.v(tag, "initialize :: report trace and init BytedanceSdk")
            // Without a network, no referrers are loaded, but the SDKs are still initialised
            // below.
            if (NetworkUtils.isNetworkAvailable(app)) {
                getAllReferrers()
            }

            // Runs after `getAllReferrers` has emitted, so any referrer data is already in the
            // flow when activation starts.
            ActivationSdkInitializer.initialize(
                app,
                MarketConfigHolder.config.sdkConfig,
                MarketConfigHolder.config.channel
            )

            sdkRepo.initSdk(app, MarketConfigHolder.config.sdkConfig)
        }
    }

    override fun reportTTActive() {
        scope.launch(Dispatchers.IO) {
            // This method only reads this stored date; the report is skipped when it holds today's
            // date, and an empty or missing value leads to a report.
            if (!DateUtils.isToday(
                    StorageManager.secondaryStore.getString(
                        "date_action_active_upload_android_id",
                        ""
                    )
                )
            ) {
                val oaid = DeviceUtil.getOaid()
                val androidIdEnable = MarketConfigHolder.config.sdkConfig.androidIdEnabled
                // When the config disables Android ID, an empty string is sent and the flag tells
                // the repository so.
                val androidId = if (androidIdEnable) {
                    DeviceUtil.getAndroidId(context)
                } else ""
                logger.d(
                    tag,
                    "reportTTActive :: androidId = $androidId, oaid = $oaid, androidIdEnable = $androidIdEnable"
                )
                repo.reportTTActive(androidId, oaid, androidIdEnable)
            } else {
                logger.v(tag, "reportTTActive :: already reported")
            }
        }
    }

    override fun getReferrer(): String {

        logger.v(tag, "getReferrer :: referrers = ${referrers.value.joinToString { it.toString() }}")

        // Picks the bean with the latest `referrerTime`; with no referrers, or a null `channelId`,
        // the result is an empty string.
        val referrer =
            referrers.value.maxByOrNull { it.referrerTime }
        return referrer?.channelId ?: ""
    }

    override fun reportActive(jsonObj: JSONObject, scene: ActiveScene) {
        // `getAndSet` lets only the first caller through, even when calls race; later scenes are
        // logged and dropped.
        if (reported.getAndSet(true)) {
            logger.w(tag, "reportActive :: has reported, scene = $scene")
            return
        }

        logger.v(tag, "reportActive :: scene = $scene")

        // Runs in sequence: the pull-up first, then app active, then `reportTTActive`, which
        // launches its own coroutine.
        scope.launch(Dispatchers.IO) {
            reportPullUp(scene, jsonObj)
            reportAppActive(scene)
            reportTTActive()
        }
    }

    /**
     * Turns a bean's raw JSON into the parameter map for one store. An empty map means "nothing to
     * report" and makes the caller return false: a null `rawData`, an unknown channel, or any
     * parse or decode exception ends up there.
     */
    private fun buildReferrerData(channel: String, referrerBean: ReferrerBean, androidId: String?): Map<String, String> {
        return try {
            val rawData = referrerBean.rawData ?: return emptyMap()
            val rawJson = JSONObject(rawData)

            when (channel) {
                "huawei" -> {
                    // `INDEX_TRACKID` holds a JSON object encoded as a string, so it is parsed a
                    // second time; a blank value leaves every trackId-based key out.
                    val trackIdStr = rawJson.optString("INDEX_TRACKID")
                    val trackIdJson = if (!trackIdStr.isBlank()) {
                        JSONObject(trackIdStr)
                    } else null

                    buildMap {
                        if (!androidId.isNullOrBlank()) {
                            put("androidid", androidId)
                        }
                        // `optString` returns an empty string for a missing key, and such values
                        // are dropped rather than sent empty.
                        trackIdJson?.optString("callback")?.takeUnless { TextUtil.isEmpty(it) }
                            ?.let { put("callback", it) }
                        trackIdJson?.optString("subTaskId")?.takeUnless { TextUtil.isEmpty(it) }
                            ?.let { put("cid", it) }
                        trackIdJson?.optString("taskid")?.takeUnless { TextUtil.isEmpty(it) }
                            ?.let { put("aid", it) }
                        rawJson.optString("INDEX_ENTER_AG_TIME")?.takeUnless { TextUtil.isEmpty(it) }
                            ?.let { put("ts", it) }
                    }
                }
                "oppo" -> {
                    buildMap {
                        if (!androidId.isNullOrBlank()) {
                            put("androidid", androidId)
                        }
                        rawJson.optString("trackId")?.takeUnless { TextUtil.isEmpty(it) }
                            ?.let { put("click_id", it) }
                        // Always added, with "0" when the start time is missing, so an oppo map is
                        // never empty once `rawData` parses.
                        put("ts_ms", rawJson.optLong("download_start_time", 0L).toString())
                        // Unlike the other keys, this one is put even when `referrer` is missing,
                        // and is then an empty string.
                        put("callback", rawJson.optString("referrer"))
                        rawJson.optString("adid")?.takeUnless { TextUtil.isEmpty(it) }
                            ?.let { put("aid", it) }
                    }
                }
                "vivo" -> {
                    val referrerString = rawJson.optString("install_referrer")
                    // The referrer is URL-decoded and then split as a query string, for example
                    // "ad_id=7&request_id=r9" becomes ad_id→7, request_id→r9.
                    val decodedReferrer = URLDecoder.decode(referrerString, "UTF-8")
                    val referrerMap = decodedReferrer.split("&")
                        .associate {
                            // A pair without "=" maps to an empty value; for "a=b=c" only "b" is
                            // kept, and a repeated key keeps its last value.
                            val parts = it.split("=")
                            parts.firstOrNull().orEmpty() to parts.getOrNull(1).orEmpty()
                        }

                    buildMap {
                        if (!androidId.isNullOrBlank()) {
                            put("androidid", androidId)
                        }
                        referrerMap["ad_id"]?.takeUnless { TextUtil.isEmpty(it) }
                            ?.let { put("adId", it) }
                        referrerMap["request_id"]?.takeUnless { TextUtil.isEmpty(it) }
                            ?.let { put("requestId", it) }
                        // Seconds are converted to milliseconds, for example 1700000000 becomes
                        // "1700000000000"; both keys get the same value, with "0" when the field
                        // is missing.
                        put(
                            "clickTime",
                            (rawJson.optLong("referrer_click_timestamp_seconds", 0L) * 1000).toString()
                        )
                        put(
                            "ts",
                            (rawJson.optLong("referrer_click_timestamp_seconds", 0L) * 1000).toString()
                        )
                    }
                }
                "honor" -> {
                    // `wise_params` is nested JSON held as a string, parsed the same way as
                    // huawei's track ID.
                    val wiseParamsStr = rawJson.optString("wise_params")
                    val wiseParamsJson = if (!wiseParamsStr.isBlank()) {
                        JSONObject(wiseParamsStr)
                    } else null

                    buildMap {
                        if (!androidId.isNullOrBlank()) {
                            put("androidid", androidId)
                        }
                        wiseParamsJson?.optString("trackId")?.takeUnless { TextUtil.isEmpty(it) }
                            ?.let { put("callback", it) }
                        wiseParamsJson?.optString("adCampaignId")?.takeUnless { TextUtil.isEmpty(it) }
                            ?.let { put("cid", it) }
                        // Always added, with "0" by default, so as with oppo and vivo the map is
                        // non-empty for this channel.
                        put("ts", rawJson.optLong("click_time", 0L).toString())
                    }
                }
                else -> emptyMap()
            }
        } catch (e: Exception) {
            logger.e(tag, e, "buildReferrerData :: parse rawData failed")
            emptyMap()
        }
    }

    private suspend fun getAllReferrers() {
        // Fresh referrers come first in the combined list, and cached ones are appended.
        val referrers = referrerRepo.getReferrers(context)
        val cachedReferrers = referrerRepo.getCachedReferrers()
        val referrerList = referrers + cachedReferrers

        logger.v(
            tag,
            "getAllReferrers :: referrers = ${referrers.joinToString { it.toString() }}, cachedReferrers = ${cachedReferrers.joinToString { it.toString() }}"
        )

        // Refers to the field, because the local `referrers` shadows it.
        this@MarketServiceImpl.referrers.emit(referrerList)
        // Only the freshly fetched referrers are saved; cached ones are left as they are in the
        // repository.
        referrerRepo.saveReferrers(referrers)
    }

    private suspend fun reportAppActive(scene: ActiveScene) {
        // This flag is only read here, so the report repeats on every call until something else
        // stores `true` under this key.
        var hasUploadImei =
            StorageManager.secondaryStore.getBoolean("action_active_upload_imei", false)
        if (!hasUploadImei) {
            //业务渠道
            val businessChannel = MarketConfigHolder.config.channel
            //业务名称
            val appName = MarketConfigHolder.config.appName
            val accountUid = ServiceLocator.tracker().getDistinctId()

            logger.d(
                tag,
                "reportAppActive :: scene = ${scene.value}, channel = $businessChannel, appName = $appName, distinctId = $accountUid"
            )

            repo.reportActive(businessChannel, appName, accountUid, scene.value)
        } else {
            logger.v(tag, "reportAppActive :: already reported")
        }
    }

    private suspend fun reportPullUp(
        scene: ActiveScene,
        jsonObj: JSONObject
    ) {
        // Pull-up data exists only when the payload carries a `system_push_params` object; a
        // missing field inside it is sent as an empty string.
        val pushParams = jsonObj.optJSONObject("system_push_params")

        if (pushParams == null) {
            logger.v(tag, "reportPullUp :: no push data, skipped")
            return
        }

        val marketType = pushParams.optString("market_type", "")
        val cid = pushParams.optString("cid", "")
        val aid = pushParams.optString("aid", "")
        val accountId = pushParams.optString("account_id", "")

        logger.d(
            tag,
            "reportPullUp :: scene = $scene, marketType = $marketType, cid = $cid, aid = $aid, accountId = $accountId"
        )

        repo.reportPullUp(marketType, cid, aid, accountId, scene.value)
    }

    /**
     * Returns true only when this call actually reported the channel. An already-reported channel,
     * an empty parameter map, an unknown channel or a failed repository call all return false, so
     * none of them alone sets the global flag.
     */
    private suspend fun reportSingleChannelAttribution(
        channelConfig: AttributionConfig,
        referrerBean: ReferrerBean,
        androidId: String?
    ): Boolean {
        logger.v(
            tag,
            "reportSingleChannelAttribution :: channel = ${channelConfig.channel}"
        )

        // The key is per channel, for example "market_attribution_reported_vivo", so channels that
        // succeeded are not reported again when others are retried.
        val reportedKey = "market_attribution_reported_${channelConfig.channel}"
        if (StorageManager.secondaryStore.getBoolean(reportedKey, false)) {
            logger.v(
                tag,
                "reportSingleChannelAttribution :: ${channelConfig.channel} already reported"
            )
            return false
        }

        val referrerData = buildReferrerData(channelConfig.channel, referrerBean, androidId)

        if (referrerData.isEmpty()) {
            logger.w(
                tag,
                "reportSingleChannelAttribution :: ${channelConfig.channel} referrer data is empty"
            )
            return false
        }

        // Dispatches on the same channel names as `buildReferrerData`; a config channel that is
        // not one of these four was already filtered out there by an empty map.
        val success = when (channelConfig.channel) {
            "huawei" -> repo.reportHuaweiAttribution(channelConfig, referrerData)
            "oppo" -> repo.reportOppoAttribution(channelConfig, referrerData)
            "vivo" -> repo.reportVivoAttribution(channelConfig, referrerData)
            "honor" -> repo.reportHonorAttribution(channelConfig, referrerData)
            else -> {
                logger.w(
                    tag,
                    "reportSingleChannelAttribution :: unknown channel ${channelConfig.channel}"
                )
                false
            }
        }

        // The channel is marked reported only after the repository confirms success, so a failed
        // channel is tried again on the next `reportChannelAttribution` run.
        if (success) {
            StorageManager.secondaryStore.put(reportedKey, true)
            logger.v(
                tag,
                "reportSingleChannelAttribution :: ${channelConfig.channel} report success"
            )
        }

        return success
    }
}
