/*
 * The app id and key of the media relay a union hall forwards its streams through.
 */
package rtc.config

data class RelayAuth(val appId: String? = null, val appKey: String? = null)
