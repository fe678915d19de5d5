/*
 * A web page over a transparent window, for H5 pop-ups (daily sign, first pay, half-screen pay,
 * join pages). The page's own background shows; the window behind stays visible where it is
 * transparent. Extras: url (route /webview/transparent; "page_url" also works), page_type (0 full,
 * 2 half-screen pay), is_half, page_uuid.
 */
package com.daltavia.ui.webview.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

class TransparentWebViewActivity : AppCompatActivity() {

    var webView: WebView? = null
        private set

    /** The loaded page's title (null before a page has one). */
    val pageTitle: String?
        get() = webView?.title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL) ?: intent.getStringExtra("page_url")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val view = WebView(this)
        view.setBackgroundColor(Color.TRANSPARENT)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = WebViewClient()
        setContentView(view)
        webView = view
        view.loadUrl(url)
    }

    override fun onBackPressed() {
        val view = webView
        if (view != null && view.canGoBack()) view.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TYPE = "page_type"
        const val EXTRA_HALF = "is_half"
        const val EXTRA_UUID = "page_uuid"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, url: String?, type: Int = 0, half: Boolean = false, uuid: String? = null) {
            if (context == null || url.isNullOrEmpty()) return
            val intent = Intent(context, TransparentWebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_HALF, half)
                .putExtra(EXTRA_UUID, uuid)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun show(context: Context?, url: String?) = start(context, url)

        @JvmStatic
        fun open(context: Context?, url: String?) = start(context, url)

        @JvmStatic
        fun openUrl(context: Context?, url: String?) = start(context, url)
    }
}
