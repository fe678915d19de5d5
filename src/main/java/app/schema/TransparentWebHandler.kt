/*
 * Opens the page named by href in TransparentWebViewActivity and records a deep link event. The
 * web_hide_h5_title, statusbar_transparent and background_transparent extras are all set to true.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import webview2.H5Urls
import tracker.ActionTracker
import util.StringUtils
import com.daltavia.ui.webview.container.TransparentWebViewActivity

/**
 * 透明 Web 页面处理器
 * 用于打开透明背景的 WebView
 */
class TransparentWebHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        val href = uri.getQueryParameter("href")
        if (!StringUtils.isEmpty(href)) {
            // An empty href does nothing. Without a top activity the handler returns before
            // starting the page, so the deep link is not tracked either.
            val activity = ActivityStateChecker.getTopActivity() ?: return
            val intent = Intent(activity, TransparentWebViewActivity::class.java)
            intent.putExtra("url", H5Urls.getBaseUrl(href))
            intent.putExtra("web_hide_h5_title", true)
            intent.putExtra("statusbar_transparent", true)
            intent.putExtra("background_transparent", true)  // 设置透明背景
            activity?.startActivity(intent)

            ActionTracker.getTracker().track("/feature/market/deep_link") { put("app_page_url", href ?: "") }
        }
    }
}
