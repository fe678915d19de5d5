/*
 * The market reports: pull-up by a store push, activation, per-store attribution, deep-link
 * wake-up and the ad platform's activation. Each answers whether the server took the report
 * (deep-link wake-up hands its outcome to the reporters only).
 */
package market.domestic.repo

import market.domestic.bean.AttributionConfig

interface MarketRepo {
    suspend fun reportPullUp(marketType: String, cid: String, aid: String, accountId: String, scene: String): Boolean

    suspend fun reportActive(channelName: String, appName: String, distinctId: String, scene: String): Boolean

    suspend fun reportHuaweiAttribution(config: AttributionConfig, referrerData: Map<String, String?>): Boolean

    suspend fun reportVivoAttribution(config: AttributionConfig, referrerData: Map<String, String?>): Boolean

    suspend fun reportOppoAttribution(config: AttributionConfig, referrerData: Map<String, String?>): Boolean

    suspend fun reportHonorAttribution(config: AttributionConfig, referrerData: Map<String, String?>): Boolean

    suspend fun reportDeepLinkWakeUp(
        memberId: String,
        uid: String,
        type: String,
        url: String,
        isMember: Boolean,
        scene: String,
        isColdStart: Boolean
    )

    suspend fun reportTTActive(androidId: String, oaid: String, androidIdEnable: Boolean): Boolean
}
