/*
 * Opens the link's url parameter in the detail web view, after copying launch_vip and
 * is_new_halfVip onto it, and records a deep link event. tag_id is read from the target url
 * itself.
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import app.route.JumpUtils
import tracker.ActionTracker
import util.StringUtils

class UrlParamHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        var url = uri.getQueryParameter("url")
        // 仅在缺少 url 参数时返回
        if (url?.let { StringUtils.isBlank(it) } == null) return

        val type = uri.getQueryParameter("type")
        val tagId = Uri.parse(url).getQueryParameter("tag_id")

        val launchVip = uri.getQueryParameter("launch_vip")
        // appendParam returns the url unchanged when launch_vip is empty, so only present values
        // are appended.
        url = appendParam(url, "launch_vip", launchVip)

        val isNewHalfVip = uri.getQueryParameter("is_new_halfVip")
        if (!StringUtils.isEmpty(isNewHalfVip)) {
            url = appendParam(url, "is_new_halfVip", isNewHalfVip)
        }

        url?.let {
            openLink(it, type, tagId, launchVip)
        }

        ActionTracker.getTracker().track("/feature/market/deep_link") { put("app_page_url", url ?: "") }
    }

    fun appendParam(url: String?, parmaName: String?, value: String?): String? {
        var newUrl = url
        if (StringUtils.isEmpty(value) || StringUtils.isEmpty(newUrl)) {
            return newUrl
        }
        // The separator depends on whether a query already exists. For example, "/p" becomes
        // "/p?launch_vip=1", while "/p?x=2" becomes "/p?x=2&launch_vip=1".
        newUrl = if (newUrl != null && newUrl.contains("?")) {
            "$newUrl&$parmaName=$value"
        } else {
            "$newUrl?$parmaName=$value"
        }
        return newUrl
    }

    fun openLink(loadUrl: String?, type: String?, id: String?, launchVip: String?) {
        val isTopic = "topic" == type
        val url = loadUrl ?: return
        // A type of topic passes 1 and any other type passes 0. The type, tag id and launch_vip
        // are forwarded as given.
        JumpUtils.openDetailWebView(ActivityStateChecker.getTopActivity(), url, if (isTopic) 1 else 0, type, id, launchVip)
    }
}
