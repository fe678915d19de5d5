/*
 * The rooms open in this process as the pay screens read them (the video room, the seven-seat
 * audio room, the small team), and the app's package name for pay requests.
 */
package activities

import android.content.Context
import livestate.LiveRoomState

object ActivityUtils {
    @JvmStatic
    fun getVideoRoom(context: Context?) = LiveRoomState.getVideoRoom()

    @JvmStatic
    fun getRoom(context: Context?) = LiveRoomState.getAudioRoom()

    @JvmStatic
    fun getSyriVel(context: Context?) = app.delegate.ActivityUtils.getSyriVel(context)

    /** Entering another room is blocked while the member is on a mic seat. */
    @JvmStatic
    fun isNeedBlock(context: Context?): Boolean = context != null && app.delegate.ActivityStateChecker.isInLiveMic(context)

    @JvmStatic
    fun getPackageName(context: Context?): String = context?.packageName.orEmpty()
}
