/*
 * A web page as a pager tab (route /webview/fragment): loads the "url" argument; with
 * "is_nested_scroll" set the page scrolls nested inside the host's app bar.
 */
package com.daltavia.ui.webview.container

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

class WebViewFragment : Fragment() {
    /**
     * Kept so onDestroyView can destroy the same WebView that onCreateView built; it is null once
     * the view is gone.
     */
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting a plain WebViewClient keeps link taps loading inside this WebView instead of
        // passing them to another app.
        val web = WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
        }
        webView = web
        // With no "url" argument the WebView stays blank.
        arguments?.getString("url")?.let { web.loadUrl(it) }
        // Without "is_nested_scroll", or with no arguments at all, the WebView itself is the
        // fragment's view.
        if (arguments?.getBoolean("is_nested_scroll", false) != true) return web
        return NestedScrollView(inflater.context).apply {
            isFillViewport = true
            // WRAP_CONTENT height lets the page grow to its full content so the NestedScrollView
            // does the scrolling. isFillViewport stretches a shorter page to fill the view.
            addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        // A fragment can outlive its view, so the WebView is destroyed here with the view. The
        // reference is cleared, and a later onCreateView builds a new WebView.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
