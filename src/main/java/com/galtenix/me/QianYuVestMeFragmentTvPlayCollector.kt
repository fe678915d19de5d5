/*
 * Receives each MatchNewResult emitted by the fragment's TV-play flow and navigates on it. A
 * result that is open and has a non-empty videoUrl starts TVPlayActivity directly, with its ids
 * turned into strings. Anything else falls back to the drama page in the "/webview" route. The
 * fragment only supplies the Context for the activity launch.
 */
package com.galtenix.me

import router.Router
import kotlinx.coroutines.flow.FlowCollector
import match.MatchNewResult
import app.webview.WebViewUrls
import com.daltavia.feature.member.tvplay.ui.TVPlayActivity
import util.StringUtils

class QianYuVestMeFragmentTvPlayCollector(
    private val fragment: QianYuVestMeFragment
) : FlowCollector<MatchNewResult?> {

    public override suspend fun emit(value: MatchNewResult?) {
        this.openTvPlay(value)
    }

    // Opens the player when a playable video is present, otherwise the drama web page.
    suspend fun openTvPlay(result: MatchNewResult?) {
        // A null result, one whose isOpen is false, or an empty videoUrl all take the web view
        // branch.
        if (result != null && result.canPlay && !StringUtils.isEmpty(result.roomId)) {
            TVPlayActivity.start(
                fragment.context,
                result.playType,
                result.matchId.toString(),
                result.targetId.toString(),
                result.roomId,
                result.source,
                true
            )
        } else {
            Router
                .build("/webview")
                .withParam("page_url", WebViewUrls.getDramaUrl())
                .withParam("webpage_title_type", -0x1)
                .navigate()
        }
    }
}
