/*
 * Opens the web link in href, or a recall dialog for recall-new-year links, and records a deep
 * link event on every call. handle chooses the case and reads title_type and container_type.
 * openWebView maps those two values to a Router path and a numeric title type.
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import app.router.Router
import app.strings.StringMatcher
import app.strings.StringUtils2
import app.text.BlankUtils
import tracker.ActionTracker
import app.tuple.PairFactory
import util.StringUtils
import com.daltavia.ui.home.UserRecallDialogActivity
import live.gift.scene.LoggerProvider

/**
 * Web URL 处理器
 * 用于打开外部 URL 并通过 Router 跳转到网页容器
 */
class WebUrlHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        val href = uri.getQueryParameter("href")
        var titleType = uri.getQueryParameter("title_type")
        // 尝试从 href 中获取参数
        if (BlankUtils.isBlank(titleType) && href != null) {
            titleType = Uri.parse(href).getQueryParameter("title_type")
        }
        val containerType = uri.getQueryParameter("container_type")

        LoggerProvider.get().i("ISchemaHandler", "WebUrlHandler onHandle::  href = $href， titleType=$titleType , containerType=$containerType")

        // An href of exactly huawei opens a fixed page with the default title and container. An
        // href that is neither that nor http or https opens nothing.
        when {
            "huawei" == href -> openWebView("http://img.cdn-host.example/banner/huawei/nov_one_yuan_purchase.html")
            href != null && (StringUtils2.startsWith(href, "http://") || StringUtils2.startsWith(href, "https://")) -> {
                if (StringMatcher.contains(href, "recall-new-year")) {
                    val hrefUri = Uri.parse(href)
                    val queryParameterNames = hrefUri.queryParameterNames
                    // The recall dialog needs a non-empty uid inside href and a top activity.
                    // Otherwise a recall-new-year link opens nothing, not even a web page.
                    if (queryParameterNames.contains("uid") && !StringUtils.isEmpty(hrefUri.getQueryParameter("uid"))) {
                        val activity = ActivityStateChecker.getTopActivity()
                        activity?.let {
                            val uid = hrefUri.getQueryParameter("uid")
                            UserRecallDialogActivity.show(it, uid!!)
                        }
                    }
                } else {
                    openWebView(href, titleType, containerType)
                }
            }
        }
        // Tracking runs whichever branch ran, with an empty string when href is absent.
        ActionTracker.getTracker().track("/feature/market/deep_link") { put("app_page_url", href ?: "") }
    }

    /**
     * 打开 WebView
     * @param loadUrl  页面 URL
     * @param titleType 标题类型
     * @param containerType 容器类型
     */
    fun openWebView(loadUrl: String?, titleType: String? = null, containerType: String? = null) {
        // A title_type of transparent gives 1 and none gives -1; anything else, including null,
        // gives 0.
        val webpageTitleType = when (titleType) {
            "transparent" -> 1
            "none" -> -1
            else -> 0
        }
        // For example, container_type transparent with title_type none navigates to
        // /webview/transparent with webpage_title_type -1. Any other container uses /webview.
        if ("transparent" == containerType) {
            Router.navigate("/webview/transparent",
                    PairFactory.create("page_url", loadUrl),
                    PairFactory.create("webpage_title_type", webpageTitleType)
            )
        } else {
            Router.navigate("/webview",
                    PairFactory.create("page_url", loadUrl),
                    PairFactory.create("webpage_title_type", webpageTitleType)
            )
        }
    }
}
