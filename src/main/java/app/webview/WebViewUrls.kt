package app.webview

import com.obrovan.core.common.utils.AppContextHolder

/**
 * WebView page URLs.
 */
object WebViewUrls {
    /**
     * Base URL of the H5 pages, chosen by the test or production environment.
     */
    fun getBaseUrl(): String = if (AppContextHolder.isTest) {
        "https://h5-test.service.example/webview/page" // test 
    } else {
        "https://h5.service.example/webview/page" // proper 
    }

    /**
     * URL of the drama H5 page.
     */
    fun getDramaUrl(): String = "${getBaseUrl()}/blinddate/view/dramaH5/index/index.html"
}
