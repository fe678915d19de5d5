/*
 * A MiWebView that takes part in nested scrolling, so a page can scroll inside a scrolling parent.
 */
package com.daltavia.ui.webview.view

import android.content.Context
import android.util.AttributeSet

class NestedScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MiWebView(context, attrs) {
    init {
        isNestedScrollingEnabled = true
    }
}
