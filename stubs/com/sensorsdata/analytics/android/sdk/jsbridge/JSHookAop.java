/*
 * Stand-in for the Sensors SDK web-view hook that its plugin inserts before loadUrl; without the JS
 * bridge it only loads the url.
 */
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.webkit.WebView;

import java.util.Map;

public class JSHookAop {
    public static void loadUrl(WebView webView, String url) {
        if (webView != null) webView.loadUrl(url);
    }

    public static void loadUrl(WebView webView, String url, Map<String, String> headers) {
        if (webView != null) webView.loadUrl(url, headers);
    }
}
