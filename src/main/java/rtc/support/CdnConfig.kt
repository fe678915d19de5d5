/*
 * Fetches the CDN setting from the primary store, passing the mutable APP_NAME field and "cdn" to
 * getString.
 */
package rtc.support

import storage.StorageManager

/**
 * CDN 配置读取
 */
object CdnConfig {

    @JvmField
    var APP_NAME = "cupid_open_lbhq"

    @JvmField
    var CDN_LABEL = "cdn"

    @JvmStatic
    fun getCdnConfig(): String? {
        return StorageManager.primaryStore.getString(APP_NAME, "cdn")
    }
}
