/*
 * Answers route requests for the PK live room. The get methods read the current room from
 * LiveStateHolder and return a value, or null when no PK room is held. The open methods start a
 * page or send a tracking event and always return null. Ranking URLs come from the V3Configuration
 * stored in preferences, so a missing config passes a null URL on to AngelJumper.
 */
package app.route.pk

import android.content.Intent
import app.angel.AngelJumper
import app.delegate.ActivityStateChecker
import app.delegate.AppDelegate
import com.daltavia.model.config.V3Configuration
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomUtils
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.PreferenceUtils
import webview2.H5Urls
import live.LiveStateHolder
import router.RouteRequest
import tracker.ActionTracker

internal object RoutePkHandler {
    fun getPkRoomState(route: RouteRequest): Any? {
        return LiveStateHolder.getRoomState()
    }

    fun getPkGiftValue(route: RouteRequest): Any? {
        // Returns null when there is no PK room or no gift scene for it; otherwise returns the
        // scene's value.
        return LiveStateHolder.getPkLiveRoom()?.let { PkLiveRoomUtils.getGiftScene(it)?.value }
    }

    fun getPkRankingValue(route: RouteRequest): Any? {
        return LiveStateHolder.getPkLiveRoom()?.let { PkLiveRoomUtils.getSceneAliasName(it)?.getAliasName() }
    }

    fun openWeekRankingPage(route: RouteRequest): Any? {
        val config: V3Configuration? = PreferenceUtils.getV3Configuration(ActivityStateChecker.getAppContext())
        val memberId = route.getString("member_id")
        val roomId = route.getString("room_id")
        val audioMicFlag = route.getString("audio_mic_flag")
        // The week page opens from the current activity, which may be null when none is held.
        AngelJumper.openWeekRanking(
            AppDelegate.getCurrentActivity()?.get(),
            config?.meeting_day_and_week_ranking?.week_ranking_url,
            memberId, roomId, audioMicFlag
        )
        return null
    }

    fun openDayRankingPage(route: RouteRequest): Any? {
        val config: V3Configuration? =
            PreferenceUtils.getV3Configuration(ActivityStateChecker.getAppContext())
        val memberId = route.getString("member_id")
        // tabAreaIndex falls back to 0 when the route does not carry it.
        val tabAreaIndex: Int = route.getInt("tabAreaIndex", 0)
        AngelJumper.openDayRanking(
            AppDelegate.getApplicationContext(),
            config?.day_and_week_ranking?.day_ranking_url,
            memberId,
            tabAreaIndex
        )
        return null
    }

    fun openTransparentWebView(route: RouteRequest): Any? {
        // The current time is appended as the t query parameter, so each open builds a different
        // URL.
        val url: String = H5Urls.getMatchmakerTwoRulesUrl() + "?t=" + System.currentTimeMillis()
        val intent = Intent(AppDelegate.getCurrentActivity()?.get() ?: return null, TransparentWebViewActivity::class.java)
        intent.putExtra("url", url)
        // With no current activity held, no intent is built and nothing is started.
        AppDelegate.getCurrentActivity()?.get()?.startActivity(intent)
        return null
    }

    fun openPkFlowInterval(route: RouteRequest): Any? {
        val error = route.getString("message")
        // The route's message text is sent together with a fixed page name.
        ActionTracker.getTracker().track("flow_interval_range") {
            "error" to error
            "page" to "boost_cupid_red_envelope"
        }
        return null
    }
}
