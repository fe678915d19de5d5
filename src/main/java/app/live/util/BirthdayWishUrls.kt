/*
 * Builds birthday-wish H5 page URLs, choosing a test or production base from
 * AppContextHolder.isTestEnv() on each call.
 */
package app.live.util

import com.obrovan.core.common.utils.AppContextHolder

/**
 * Helper for birthday wish page URLs with test env handling
 */
object BirthdayWishUrls {
    fun getH5BaseUrl(): String {
        return if (AppContextHolder.isTestEnv()) {
            "https://h5-test.webview.example/webview/page"
        } else {
            "https://h5.webview.example/webview/page"
        }
    }

    fun getBirthdayWishUrl(): String {
        // Both page URLs append their path to the base chosen at call time and keep the half=1
        // query flag.
        return getH5BaseUrl() + "/cupid/view/birthday/wish/index.html?half=1"
    }

    fun getWishListRuleUrl(): String {
        return getH5BaseUrl() + "/blinddate/view/wish-list-rule/index/index.html?half=1"
    }
}
