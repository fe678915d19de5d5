/*
 * Screens web pages open: a web page (route /webview), a member's profile (route /member/detail),
 * customer service (its web page) and a tab of the home screen (route /home/main, action
 * reload_tab; the tab's name selects the home page's sub-tab).
 */
package opener

import android.content.Context
import router.Router
import webview2.H5Urls

object OpenUtils {
    @JvmStatic
    fun openWebView(context: Context?, url: String?) {
        if (url.isNullOrEmpty()) return
        Router.build("/webview").with("url", url).navigate(context)
    }

    @JvmStatic
    fun openMemberDetail(context: Context?, memberId: String?, from: String?) {
        if (memberId.isNullOrEmpty()) return
        Router.build("/member/detail").with("target_id", memberId).with("detail_from", from).navigate(context)
    }

    @JvmStatic
    fun openCustomerService(context: Context?, url: String) = openWebView(context, url)

    /** The customer service page of the app's H5 site; fullScreen hides the page's title bar. */
    @JvmStatic
    fun openGhbCustomerService(context: Context?, fullScreen: Boolean) {
        Router.build("/webview").with("url", H5Urls.getBaseUrl() + "/customer_service")
            .with("webpage_title_hide", fullScreen).navigate(context)
    }

    /** The home screen on tab index, its page subIndex, and the home sub-tab named tabIndex. */
    @JvmStatic
    @JvmOverloads
    fun gotoMainTab(context: Context?, index: Int, subIndex: Int, tabIndex: String? = null) {
        Router.build("/home/main").with("tab_index", index).with("sub_tab_index", subIndex)
            .with("tab_name", "home").with("sub_tab_name", tabIndex).navigate(context)
    }
}
