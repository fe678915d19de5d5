/*
 * What the seven-seat room page asks of its presenter (SevenRoomPresenter): the room's KTV program,
 * gagging a member, the recommendation session reports, a screenshot report, and the seats'
 * contributions with their first/last effects.
 */
package com.daltavia.ui.live.audio.seven

import android.content.Context
import androidx.fragment.app.Fragment
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.video.bean.LiveContribution
import com.daltavia.ui.live.video.ktv.bean.VideoKtvProgram
import java.util.HashMap

interface SevenRoomContract {
    fun release()
    fun stopKtvProgram(room: Room?, sceneType: String?, operationType: String?)
    fun loadKtvProgram(room: Room?)
    fun orderKtvSong(room: Room?, sceneType: String?, songId: String?, singerId: String?)
    fun updateKtvProgram(ktv: VideoKtvProgram?)
    fun getKtvProgram(): VideoKtvProgram?
    fun setUserGag(userId: String?, seconds: Int)
    /** Reports the member joining or leaving the recommended room ("join", "leave"). */
    fun reportRoomStatus(status: String)
    fun reportScreenshot(screenRecordPath: String)
    /** Seat ("0" to "7") to the seat's contribution. */
    fun refreshContributions(videoItems: HashMap<String, LiveContribution>)
    fun playContributionEffects(videoItems: HashMap<String, LiveContribution>)
    /** Takes a screenshot of the page for a violation report. */
    fun bindRegistry(context: Context, registry: Fragment)
}
