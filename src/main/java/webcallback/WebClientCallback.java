/*
 * Page events that CustomWebView hands on to its host: load start and end, progress, title,
 * console lines and errors, and two hooks that may take over a request (a response to serve
 * instead) or a navigation (1 handled, 0 let the page load, -1 the web view decides).
 */
package webcallback;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebClientCallback {
    default void onPageStarted(WebView view, String url, Bitmap favicon) {}

    default void onPageFinished(WebView view, String url) {}

    default void onProgressChanged(WebView view, int newProgress) {}

    default void onReceivedTitle(WebView view, String title) {}

    default boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }

    default void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {}

    default WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    default int shouldOverrideUrlLoading(WebView view, String url) {
        return -1;
    }
}
