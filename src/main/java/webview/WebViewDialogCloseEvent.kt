/*
 * Close event carrying only uniqueId, which also defines its equality.
 */
package webview

data class WebViewDialogCloseEvent(val uniqueId: String)
