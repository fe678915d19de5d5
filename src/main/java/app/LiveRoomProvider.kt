/*
 * The rooms open in this process, looked up from any screen: the love-video (MelveRen) room of
 * the open MelveRen screen, the video room LiveStateHolder holds and the small team whose room is
 * open (ActivityUtils).
 */
package app

import android.content.Context
import app.delegate.ActivityUtils
import app.delegate.AppDelegate
import com.daltavia.ui.live.love_video.MelveRenActivity
import livestate.LiveStateHolder

object LiveRoomProvider {
    @JvmStatic
    fun getMelveRenRoom(context: Context?) = AppDelegate.getActivityStack().mapNotNull { it.get() as? MelveRenActivity }
        .lastOrNull { !it.isFinishing }?.getMelveRenRoom()

    @JvmStatic
    fun getVideoRoom(context: Context?) = LiveStateHolder.getVideoRoom()

    @JvmStatic
    fun getSyriVel(context: Context?) = ActivityUtils.getSyriVel(context)
}
