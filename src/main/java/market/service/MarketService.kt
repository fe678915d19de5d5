/*
 * The market (app store) service: reads the store referrers and starts the ad SDKs (initialize),
 * reports the store attribution, the activation once the privacy terms are agreed (reportActive:
 * pull-up, activation and the ad platform's activation), deep-link wake-ups, and gives the latest
 * store click id (getReferrer). handle is the launcher's entry, made once the terms are agreed.
 */
package market.service

import android.app.Application
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.common.utils.AppContextHolder
import market.MarketConfigHolder
import marketscene.MarketScene
import org.json.JSONObject
import scene.ActiveScene

interface MarketService {
    /**
     * The app, launched from [source], handles the market at [scene] (the splash, right after the
     * privacy agreement): the store attribution goes out for the referrers read at start, with
     * the Android id when the SDK config allows it.
     */
    fun handle(source: String, scene: MarketScene) {
        val androidId = if (MarketConfigHolder.config.sdkConfig.androidIdEnabled) {
            DeviceUtil.getAndroidId(AppContextHolder.get())
        } else null
        reportChannelAttribution(androidId)
    }

    fun initialize(app: Application)

    fun reportChannelAttribution(androidId: String?)

    /** The app became active after the privacy consent given at [scene]; [jsonObj] holds the launch link's data. */
    fun reportActive(jsonObj: JSONObject, scene: ActiveScene)

    fun reportTTActive()

    fun reportDeepLinkWakeUp(
        scene: String?,
        type: String?,
        activeTrackType: String?,
        subActiveTrackType: String?,
        isDeferredDeepLink: Boolean,
        url: String,
        memberId: String,
        uid: String,
        isExplicitActive: Boolean,
    )

    /** The click id of the latest store referrer ("" without one). */
    fun getReferrer(): String
}
