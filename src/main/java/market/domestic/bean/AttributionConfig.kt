/*
 * One app store's attribution account of this build: the store (channel: "huawei", "oppo",
 * "vivo" or "honor"), the report address (url, resolved against the server), the store's app id
 * and the optional ad account, action set and advertiser ids that its report carries.
 */
package market.domestic.bean

data class AttributionConfig(
    val channel: String = "",
    val url: String = "",
    val appId: String = "",
    val accountId: String? = null,
    val userActionSetId: String? = null,
    val advertiserId: String? = null
)
