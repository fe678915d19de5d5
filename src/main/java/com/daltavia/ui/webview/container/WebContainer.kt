/*
 * A screen that hosts a CustomWebView: its kind (the page-load report's container type) and when
 * it was created (elapsedRealtime), from which the first page load is timed.
 */
package com.daltavia.ui.webview.container

interface WebContainer {
    val containerType: String
    val containerCreateAt: Long
}
