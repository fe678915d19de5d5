/*
 * The app's WebView, and the chrome client the app's web pages start from.
 */
package com.daltavia.ui.webview.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView

open class MiWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /** The current page's URL. */
    fun currentUrl(): String? = url

    open class BaseChromeClient : WebChromeClient()
}
