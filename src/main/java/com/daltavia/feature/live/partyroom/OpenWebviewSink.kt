package com.daltavia.feature.live.partyroom

import kotlinx.coroutines.flow.FlowCollector
import router.Router

/**
 * Opens each received string as a URL through the transparent webview route.
 */
object OpenWebviewSink : FlowCollector<String> {
    override suspend fun emit(value: String) {
        //打开网页
        openUrl(value)
    }

    private fun openUrl(url: String) {
        // The value goes unchanged into the url extra.
        Router.build("/webview/transparent")
            .withString("url", url)
            .navigate()
    }

}
