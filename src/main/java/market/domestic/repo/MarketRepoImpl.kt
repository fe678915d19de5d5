/*
 * Sends install, launch, deep-link and store-attribution reports through MarketApi and passes each
 * outcome to the ActionReporter and AttributionReporter queues. Most methods follow the same path.
 * They read the shared repository's commonArgs() pair: a map with keys such as device_id, oaid, ua
 * and ctype, plus a String sent as the device id type. They then build a query map or JSON body
 * and await the call with showError = false. A null or unsuccessful response becomes false, an
 * error log line and an error code. reportActive and reportTTActive also write values to
 * StorageManager.secondaryStore, and reportTTActive reads its own stored date back to skip repeat
 * sends.
 */
package market.domestic.repo

import app.action.ActionInitializer
import storage.StorageManager
import com.obrovan.core.common.utils.AppContextHolder
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import log.queue.ActionReporter
import log.queue.AttributionReporter
import market.domestic.bean.AttributionConfig
import util.DateUtils
import logging.AppLogger

/**
 * Holds no state beyond its constructor arguments, and every method gathers its own device
 * arguments on each call.
 */
class MarketRepoImpl(
    private val api: MarketApi,
    private val gdtSdk: ActionInitializer
) : MarketRepo {

    /**
     * Log tag taken from the simple class name and shared by every log line below.
     */
    private val TAG = MarketRepoImpl::class.java.simpleName

    /**
     * Sends a pull-up report and always forwards it to ActionReporter.pullUp, whether or not the
     * request succeeded. The returned Boolean is true only for a non-null, successful response.
     */
    override suspend fun reportPullUp(marketType: String, cid: String, aid: String, accountId: String,
                                      scene: String): Boolean {
        AppLogger.get()
            .v(TAG, "reportPullUp :: marketType = $marketType, cid = $cid, aid = $aid, accountId = $accountId")
        val commonArgs = AliPayRepository.instance.commonArgs()
        val response = api.pullUp(
            marketType = marketType, deviceInfo = commonArgs.first, cid = cid,
            aid = aid, accountId = accountId
        ).await(showError = false)

        // A null response counts as failure, the same as an unsuccessful one.
        val isSuccess = response != null && response.isSuccess
        if (isSuccess) {
            AppLogger.get().v(TAG, "reportPullUp :: success")
            // The nonce is read from the noncestr header of the request behind this response, so
            // the queued event refers to that exact call. It is empty when there is no response.
            val nonce = response?.raw?.response?.request()?.header("noncestr") ?: ""
            val iuid = commonArgs.first["device_id"] ?: ""
            ActionReporter.instance.pullUp(
                nonce, scene, marketType, cid, aid, accountId,
                iuid, commonArgs.second, ""
            )
        } else {
            AppLogger.get()
                .e(TAG, "reportPullUp :: failed, error = ${response?.message ?: ""}")
            val nonce = response?.raw?.response?.request()?.header("noncestr") ?: ""
            val iuid = commonArgs.first["device_id"] ?: ""
            // Same call as the success branch except for the last argument, which carries the
            // server message, or an empty string when the response is null.
            ActionReporter.instance.pullUp(
                nonce, scene, marketType, cid, aid, accountId,
                iuid, commonArgs.second, response?.message ?: ""
            )
        }
        return isSuccess
    }

    /**
     * Reports activation with isNewUser fixed to 0 and distinctId sent as the device id, then
     * feeds both AttributionReporter and ActionReporter whatever the outcome.
     */
    override suspend fun reportActive(
        channelName: String,
        appName: String,
        distinctId: String,
        scene: String
    ): Boolean {
        val commonArgs = AliPayRepository.instance.commonArgs()
        AppLogger.get()
            .v(
                TAG,
                "reportActive :: channel = $channelName, appName = $appName, distinctId = $distinctId, commonArgs = $commonArgs"
            )
        val response = api.active(
            deviceInfo = commonArgs.first,
            isNewUser = 0,
            deviceId = distinctId,
            channel = channelName,
            appName = appName
        ).await(showError = false)
        // deviceInfo() is fetched separately from commonArgs and feeds only
        // AttributionReporter.reportActive.
        val deviceInfo = AliPayRepository.instance.deviceInfo()
        val isSuccess = response != null && response.isSuccess
        if (isSuccess) {
            AppLogger.get()
                .v(TAG, "reportAppActive :: report success, isWx = ${response?.data?.show_wechat_login}")
            response?.data?.let {
                // The login flag is stored only when the response field equals 1. Any other value
                // or null leaves an earlier stored true in place, since nothing here writes false.
                it.show_wechat_login?.let { isWx ->
                    if (isWx == 1) {
                        StorageManager.secondaryStore.put("action_market_is_wx", true)
                    }
                }
            }
            // Written only after a successful activation, so a failed call leaves this flag
            // untouched.
            StorageManager.secondaryStore.put("action_active_upload_imei", true)
            AttributionReporter.instance.reportActive(
                deviceInfo.first,
                deviceInfo.second,
                true
            )
            val nonce = response?.raw?.response?.request()?.header("noncestr") ?: ""
            val iuid = commonArgs.first["device_id"] ?: ""
            val oaid = commonArgs.first["oaid"] ?: ""
            val ua = commonArgs.first["ua"] ?: ""
            ActionReporter.instance.active(
                nonce,
                scene,
                iuid,
                commonArgs.second,
                oaid,
                ua,
                ""
            )
        } else {
            // The error code is the raw HTTP status when a response exists, else -1. For example,
            // a failed reply with status 500 is reported as 500, and no reply at all as -1.
            val errorCode = response?.raw?.code ?: -1
            AttributionReporter.instance.reportActive(
                deviceInfo.first,
                deviceInfo.second,
                false,
                errorCode
            )
            val nonce = response?.raw?.response?.request()?.header("noncestr") ?: ""
            val iuid = commonArgs.first["device_id"] ?: ""
            val oaid = commonArgs.first["oaid"] ?: ""
            val ua = commonArgs.first["ua"] ?: ""
            ActionReporter.instance.active(
                nonce,
                scene,
                iuid,
                commonArgs.second,
                oaid,
                ua,
                response?.message ?: ""
            )
        }
        return isSuccess
    }

    /**
     * Builds a query from config fields, selected referrer values and device arguments, then
     * reports the outcome to AttributionReporter under config.channel. Referrer keys that are
     * missing or null are left out of the query rather than sent empty.
     */
    override suspend fun reportHuaweiAttribution(
        config: AttributionConfig,
        referrerData: Map<String, String?>
    ): Boolean {
        AppLogger.get().v(TAG, "reportHuaweiAttribution :: config = $config, referrerData = $referrerData")
        val commonArgs = AliPayRepository.instance.commonArgs()
        val queryMap = buildMap<String, String> {
            put("app_id", config.appId)
            config.accountId?.let { put("account_id", it) }
            config.userActionSetId?.let { put("user_action_set_id", it) }
            // androidid and callback are URL-encoded before going into the query map, while cid,
            // aid and ts pass through unchanged.
            referrerData["androidid"]?.let { put("androidid", URLEncoder.encode(it, "UTF-8")) }
            referrerData["callback"]?.let { put("callback", URLEncoder.encode(it, "UTF-8")) }
            referrerData["cid"]?.let { put("cid", it) }
            referrerData["aid"]?.let { put("aid", it) }
            referrerData["ts"]?.let { put("ts", it) }
            // Device fields are always present: a missing device_id, oaid or ua becomes an empty
            // string, but ctype is added only when the map has it.
            put("deviceId", commonArgs.first["device_id"] ?: "")
            put("deviceIdType", commonArgs.second)
            put("oaid", commonArgs.first["oaid"] ?: "")
            put("ua", commonArgs.first["ua"] ?: "")
            commonArgs.first["ctype"]?.let { put("ctype", it) }
        }
        // Shares MarketApi.attribution with the other query-map attribution methods; only the
        // query contents differ.
        val response = api.attribution(sign = config.url, queryMap = queryMap).await(showError = false)
        val success = response != null && response?.isSuccess ?: false

        // 上报结果日志
        val reportParams = buildMap<String, String> {
            // The report copy carries callback unencoded and leaves out the device fields, so the
            // queued record differs from the query that was sent.
            put("app_id", config.appId)
            config.accountId?.let { put("account_id", it) }
            referrerData["cid"]?.let { put("cid", it) }
            referrerData["aid"]?.let { put("aid", it) }
            referrerData["callback"]?.let { put("callback", it) }
            referrerData["ts"]?.let { put("ts", it) }
        }

        // 0 on success; otherwise the raw HTTP code, or -1 when no response came back.
        val errorCode = if (success) 0 else response?.raw?.code ?: -1
        AttributionReporter.instance.report(config.channel, success, errorCode, reportParams)

        if (success) {
            AppLogger.get().v(TAG, "reportHuaweiAttribution :: success")
        } else {
            AppLogger.get().e(TAG, "reportHuaweiAttribution :: failed, error = ${response?.message ?: ""}")
        }

        return success
    }

    /**
     * Posts a one-element JSON array as a text/plain body instead of a query map, with appId
     * passed as its own argument.
     */
    override suspend fun reportVivoAttribution(
        config: AttributionConfig,
        referrerData: Map<String, String?>
    ): Boolean {
        AppLogger.get().v(TAG, "reportVivoAttribution :: config = $config, referrerData = $referrerData")
        val commonArgs = AliPayRepository.instance.commonArgs()
        val bodyJson = JSONArray().apply {
            put(JSONObject().apply {
                // Numeric strings become JSON numbers through toLongOrNull, falling back to the
                // original string. For example, adId "12345" is sent as 12345, while "ab12" stays
                // "ab12". clickTime and ts follow the same rule.
                referrerData["adId"]?.let { put("adId", it.toLongOrNull() ?: it) }
                config.advertiserId?.let { put("advertiserId", it) }
                referrerData["clickTime"]?.let { put("clickTime", it.toLongOrNull() ?: it) }
                referrerData["androidid"]?.let { put("androidid", it) }
                referrerData["requestId"]?.let { put("requestId", it) }
                referrerData["ts"]?.let { put("ts", it.toLongOrNull() ?: it) }
                // Device fields follow the same defaults as the query-map methods: empty strings
                // for missing values, and ctype only when present.
                put("deviceId", commonArgs.first["device_id"] ?: "")
                put("deviceIdType", commonArgs.second)
                put("oaid", commonArgs.first["oaid"] ?: "")
                put("ua", commonArgs.first["ua"] ?: "")
                commonArgs.first["ctype"]?.let { put("ctype", it) }
            })
        }

        val body = RequestBody.create("text/plain; charset=utf-8".toMediaTypeOrNull(), bodyJson.toString())
        val url = config.url
        val appId = config.appId
        val response = api.vivo(
            sign = url,
            appId = appId,
            body = body
        ).await(showError = false)
        val success = response != null && response?.isSuccess ?: false

        // The report params keep the raw strings rather than the Long conversions, and leave out
        // androidid and the device fields.
        val reportParams = buildMap<String, String> {
            put("app_id", config.appId)
            referrerData["adId"]?.let { put("adId", it) }
            config.advertiserId?.let { put("advertiserId", it) }
            referrerData["clickTime"]?.let { put("clickTime", it) }
            referrerData["requestId"]?.let { put("requestId", it) }
            referrerData["ts"]?.let { put("ts", it) }
        }

        val errorCode = if (success) 0 else response?.raw?.code ?: -1
        AttributionReporter.instance.report(config.channel, success, errorCode, reportParams)

        if (success) {
            AppLogger.get().v(TAG, "reportVivoAttribution :: success")
        } else {
            AppLogger.get().e(TAG, "reportVivoAttribution :: failed, error = ${response?.message ?: ""}")
        }
        return success
    }

    /**
     * Reports a deep-link wake-up and returns nothing, so the outcome reaches callers only through
     * the reporters called below.
     */
    override suspend fun reportDeepLinkWakeUp(
        memberId: String,
        uid: String,
        type: String,
        url: String,
        isMember: Boolean,
        scene: String,
        isColdStart: Boolean
    ) {
        AppLogger.get().v(TAG, "reportDeepLinkWakeUp :: memberId = $memberId, uid = $uid, type = $type, url = $url")
        val commonArgs = AliPayRepository.instance.commonArgs()
        // The URL is encoded for the request, but the reporters below receive the original url.
        val encodedUrl = URLEncoder.encode(url, "utf-8")
        val response = api.deepLink(
            commonArgs.first,
            memberId,
            uid,
            type,
            encodedUrl,
            0
        ).await(showError = false)
        val isSuccess = response != null && response?.isSuccess?:false
        // Empty on success; on failure it is the server message, or empty when there is no
        // response.
        val errorMessage = if (isSuccess) "" else response?.message ?: ""
        // deepLink must run first because it returns the click id that deepLinkResult attaches the
        // outcome to.
        val reportClickId = AttributionReporter.instance.deepLink(url)
        AttributionReporter.instance.deepLinkResult(
            url,
            reportClickId,
            isColdStart,
            isSuccess,
            if (isSuccess) 0 else response?.raw?.code ?: -1
        )
        val nonce = response?.raw?.response?.request()?.header("noncestr") ?: ""
        val iuid = commonArgs.first["device_id"] ?: ""
        ActionReporter.instance.deepLink(
            nonce, scene, type, url, iuid, commonArgs.second, isMember, errorMessage
        )
    }

    /**
     * Same flow as the other query-map attribution methods, but it adds the app package name and
     * reads the click_id and ts_ms keys from the referrer data.
     */
    override suspend fun reportOppoAttribution(
        config: AttributionConfig,
        referrerData: Map<String, String?>
    ): Boolean {
        AppLogger.get().v(TAG, "reportOppoAttribution :: config = $config, referrerData = $referrerData")
        val pkg = AppContextHolder.get().packageName
        val commonArgs = AliPayRepository.instance.commonArgs()
        val queryMap = buildMap<String, String> {
            put("app_id", config.appId)
            config.accountId?.let { put("account_id", it) }
            put("pkg", pkg)
            put("user_action_set_id", pkg)
            // Only androidid is URL-encoded here; callback is passed as received.
            referrerData["androidid"]?.let { put("androidid", URLEncoder.encode(it, "UTF-8")) }
            referrerData["ts_ms"]?.let { put("ts_ms", it) }
            referrerData["aid"]?.let { put("aid", it) }
            referrerData["click_id"]?.let { put("click_id", it) }
            referrerData["callback"]?.let { put("callback", it) }
            put("deviceId", commonArgs.first["device_id"] ?: "")
            put("deviceIdType", commonArgs.second)
            put("oaid", commonArgs.first["oaid"] ?: "")
            put("ua", commonArgs.first["ua"] ?: "")
            commonArgs.first["ctype"]?.let { put("ctype", it) }
        }
        val response = api.attribution(sign = config.url, queryMap = queryMap).await(showError = false)
        // A null response still yields false through the Elvis default, without the explicit null
        // check used in the methods above.
        val success = response?.isSuccess ?: false

        // 上报结果日志
        val reportParams = buildMap<String, String> {
            put("app_id", config.appId)
            config.accountId?.let { put("account_id", it) }
            referrerData["aid"]?.let { put("aid", it) }
            referrerData["click_id"]?.let { put("click_id", it) }
            referrerData["ts_ms"]?.let { put("ts_ms", it) }
        }

        val errorCode = if (success) 0 else response?.raw?.code ?: -1
        AttributionReporter.instance.report(config.channel, success, errorCode, reportParams)

        if (success) {
            AppLogger.get().v(TAG, "reportOppoAttribution :: success")
        } else {
            AppLogger.get().e(TAG, "reportOppoAttribution :: failed, error = ${response?.message ?: ""}")
        }

        return success
    }


    /**
     * Skips the request and returns true when DateUtils.isToday accepts the date stored after the
     * last success, so repeat calls in that case make no network request.
     */
    override suspend fun reportTTActive(
        androidId: String,
        oaid: String,
        androidIdEnable: Boolean,
    ): Boolean {
        if (DateUtils.isToday(StorageManager.secondaryStore.getString("date_action_active_upload_android_id", ""))) {
            return true
        }
        val packageName = AppContextHolder.get().packageName
        AppLogger.get().v(TAG, "reportTTActive :: androidId = $androidId, oaid = $oaid, packageName = $packageName")
        val response = api.tt(androidId, oaid, packageName).await(showError = false)

        val isSuccess = response?.isSuccess ?: false
        val errorCode = if (isSuccess) 0 else response?.raw?.code ?: -1
        // Both reporters run on every attempted send, success or not; only a skipped call reports
        // nothing.
        AttributionReporter.instance.tt("byte", isSuccess, errorCode)
        ActionReporter.instance.tt(androidId, oaid, androidIdEnable)
        if (isSuccess) {
            AppLogger.get().v(TAG, "reportTTActive :: report success")
            // The date is written only on success, so after a failed send the next call tries
            // again.
            StorageManager.secondaryStore.putString("date_action_active_upload_android_id", DateUtils.now())
        }
        return isSuccess
    }

    /**
     * Same query-map flow as the other attribution methods, with an os value of "0" added first
     * and no aid key.
     */
    override suspend fun reportHonorAttribution(
        config: AttributionConfig,
        referrerData: Map<String, String?>
    ): Boolean {
        AppLogger.get().v(TAG, "reportHonorAttribution :: config = $config, referrerData = $referrerData")
        val commonArgs = AliPayRepository.instance.commonArgs()
        val queryMap = buildMap<String, String> {
            put("os", "0")
            put("app_id", config.appId)
            config.accountId?.let { put("account_id", it) }
            // As in the first query-map method, androidid and callback are URL-encoded here while
            // cid and ts are not.
            referrerData["androidid"]?.let { put("androidid", URLEncoder.encode(it, "UTF-8")) }
            referrerData["callback"]?.let { put("callback", URLEncoder.encode(it, "UTF-8")) }
            referrerData["cid"]?.let { put("cid", it) }
            referrerData["ts"]?.let { put("ts", it) }
            put("deviceId", commonArgs.first["device_id"] ?: "")
            put("deviceIdType", commonArgs.second)
            put("oaid", commonArgs.first["oaid"] ?: "")
            put("ua", commonArgs.first["ua"] ?: "")
            commonArgs.first["ctype"]?.let { put("ctype", it) }
        }
        val response = api.attribution(sign = config.url, queryMap = queryMap).await(showError = false)
        val success = response?.isSuccess ?: false

        // 上报结果日志
        val reportParams = buildMap<String, String> {
            put("app_id", config.appId)
            config.accountId?.let { put("account_id", it) }
            referrerData["cid"]?.let { put("cid", it) }
            referrerData["callback"]?.let { put("callback", it) }
            referrerData["ts"]?.let { put("ts", it) }
        }

        val errorCode = if (success) 0 else response?.raw?.code ?: -1
        AttributionReporter.instance.report(config.channel, success, errorCode, reportParams)

        if (success) {
            AppLogger.get().v(TAG, "reportHonorAttribution :: success")
        } else {
            AppLogger.get().e(TAG, "reportHonorAttribution :: failed, error = ${response?.message ?: ""}")
        }

        return success
    }


}
