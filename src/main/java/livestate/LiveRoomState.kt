/*
 * Which kind of live room this process is in, and that room, for web pages and scene reports:
 * the video room LiveStateHolder holds, the seven-seat audio room of the open room screen, and
 * the PK room, which the PK room screen sets while it shows.
 */
package livestate

import app.delegate.AppDelegate
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getStageMember
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.obrovan.core.common.utils.AppUtil

object LiveRoomState {

    @Volatile
    private var pkLiveRoom: PkLiveRoom? = null

    @JvmStatic
    fun isInVideoRoom(): Boolean = LiveStateHolder.isInVideoRoom()

    /** The video room LiveStateHolder holds, else the matching or family room the open room screen entered. */
    @JvmStatic
    fun getVideoRoom() = LiveStateHolder.getVideoRoom() ?: roomScreen()?.enteredVideoRoom()

    private fun roomScreen(): BaseLiveRoomActivity? = AppDelegate.getActivityStack().mapNotNull { it.get() as? BaseLiveRoomActivity }
        .lastOrNull { !it.isFinishing }

    /** The small team whose room is open, or null. */
    @JvmStatic
    fun getSyriVel() = app.delegate.ActivityUtils.currentSyriVel

    /** The seven-seat audio room of the newest open room screen, or null. */
    @JvmStatic
    fun getAudioRoom(): Room? = roomScreen()?.sevenRoom

    @JvmStatic
    fun isInAudioRoom(): Boolean = getAudioRoom() != null

    @JvmStatic
    fun setPkLiveRoom(room: PkLiveRoom?) {
        pkLiveRoom = room
    }

    @JvmStatic
    fun getPkLiveRoom(): PkLiveRoom? = pkLiveRoom

    @JvmStatic
    fun isInPkRoom(): Boolean = pkLiveRoom != null

    /** In a room of any kind, or broadcasting. */
    @JvmStatic
    fun isInRoom(): Boolean = LiveStateHolder.isInRoomOrLive() || isInAudioRoom() || isInPkRoom()

    /** On a mic seat of the PK, family or audio room. */
    @JvmStatic
    fun isOnMic(): Boolean = LiveStateHolder.isPkOnMic() || LiveStateHolder.isFamilyOnMic() ||
        getAudioRoom()?.getStageMember(ExtCurrentMember.mine(AppUtil.getContext()).id) != null
}
