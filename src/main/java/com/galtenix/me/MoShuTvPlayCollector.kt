/*
 * Receives tv-play results from a flow and sends each one either to the native TVPlayActivity or,
 * when nothing playable arrives, to the drama web page. emit delegates to handleTvPlayItem, so
 * every emitted value, including null, leads to exactly one navigation.
 */
package com.galtenix.me

import com.daltavia.feature.member.tvplay.ui.TVPlayActivity
import kotlinx.coroutines.flow.FlowCollector
import match.MatchNewResult
import router.Router
import util.StringUtils
import app.webview.WebViewUrls

class MoShuTvPlayCollector(
    private val fragment: MoShuVestMeFragment,
) : FlowCollector<MatchNewResult?> {
    override suspend fun emit(value: MatchNewResult?) {
        handleTvPlayItem(value)
    }

    suspend fun handleTvPlayItem(item: MatchNewResult?) {
        // Without a playable item, fall back to the web page
        if (item == null || !item.isOpen() || StringUtils.isEmpty(item.getPlayUrl())) {
            Router.build("/webview").withParam("page_url", WebViewUrls.getDramaUrl()).withParam("webpage_title_type", -1).go()
        } else {
            // The episode index and count are passed as strings, and the final true flag is the
            // same for every launch.
            TVPlayActivity.start(
                fragment.context,
                item.getId(),
                "${item.getEpisodeIndex()}",
                "${item.getEpisodeCount()}",
                item.getPlayUrl(),
                item.getSource(),
                true,
            )
        }
    }
}
