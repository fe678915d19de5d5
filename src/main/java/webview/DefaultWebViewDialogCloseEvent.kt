/*
 * Event type that carries no data beyond what BaseHost provides.
 */
package webview

import base.BaseHost

class DefaultWebViewDialogCloseEvent : BaseHost()
