/*
 * What MelveRenActivity asks of the fragment it shows, the match screen or the room screen: the
 * room (none while matching), whether the stop-live (settlement) view shows, stop the live, and
 * back presses, which the fragment handles in place of the activity.
 */
package melveren

import com.daltavia.ui.live.love_video.bean.MelveRenRoom

interface IMelveRen {
    fun getVideoRoom(): MelveRenRoom?

    fun isShowingStopLive(): Boolean

    fun stopLive(source: String?)

    fun onBackPressed()
}
