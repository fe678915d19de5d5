/*
 * Turns each match result the flow emits into one navigation: either the TV play screen or its web
 * page.
 */
package com.galtenix.me

import com.daltavia.feature.member.tvplay.ui.TVPlayActivity
import kotlinx.coroutines.flow.FlowCollector
import match.MatchNewResult
import router.Router
import util.StringUtils
import app.webview.WebViewUrls

// Opens the TV play for a usable result, otherwise the TV play web page.
class VestMeTvPlayCollector(val me: VestMeFragment) : FlowCollector<MatchNewResult?> {
    override suspend fun emit(it: MatchNewResult?) {
        // A null result, canPlay false or an empty roomId each send control to the web fallback.
        if (it != null && it.canPlay && !StringUtils.isEmpty(it.roomId)) {
            TVPlayActivity.start(
                me.context, it.playType, it.matchId.toString(), it.targetId.toString(), it.roomId, it.source, true
            )
        } else {
            // The fallback ignores the result and always opens the same URL.
            Router.build("/webview").withParam("page_url", WebViewUrls.getDramaUrl())
                .withParam("webpage_title_type", -1).start()
        }
    }
}
