/*
 * One app store's install referrer: the store (type, such as "oppo"), when the referred click or
 * download happened (referrerTime, seconds), the store's click or track id (channelId) and the
 * store's payload as JSON text (rawData), which the attribution report reads per store.
 */
package com.obrovan.core.market.domestic.state

data class ReferrerBean(
    val type: String,
    val referrerTime: Long,
    val channelId: String?,
    val rawData: String?
)
