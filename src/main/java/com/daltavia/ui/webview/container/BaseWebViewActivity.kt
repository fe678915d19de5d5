/*
 * Base of the web page screens: onCreate shows onCreateContentView, then initData (the "url"
 * extra, and "page_url" as well) and initView, where the subclass builds its CustomWebView into
 * mCustomWebView. The web view follows the screen's lifecycle; a back press goes back in the
 * page's history first.
 */
package com.daltavia.ui.webview.container

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ui.webview.view.CustomWebView

abstract class BaseWebViewActivity : AppCompatActivity() {

    @JvmField var mUrl: String? = null
    @JvmField var mAdditionalHttpHeaders: Map<String, String>? = null
    @JvmField var mStatusBarHeight: Int = 0

    var mCustomWebView: CustomWebView? = null
        set(value) {
            field?.let { lifecycle.removeObserver(it) }
            field = value
            value?.let { lifecycle.addObserver(it) }
        }

    /** The page's title (its URL while it has none). */
    val pageTitle: String?
        get() = mCustomWebView?.getTitle()

    /** The URL the page loaded. */
    val pageUrl: String?
        get() = mCustomWebView?.getUrl() ?: mUrl

    abstract fun onCreateContentView(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(onCreateContentView())
        initData()
        initView()
    }

    open fun initData() {
        mUrl = intent?.getStringExtra("url") ?: intent?.getStringExtra("page_url")
    }

    open fun initView() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mCustomWebView?.onActivityResultHandled(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView = mCustomWebView?.getWebView()
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }
}
