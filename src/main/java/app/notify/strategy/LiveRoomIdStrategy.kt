/*
 * Tap on a team notification whose intent carries a room id under intentKey ("live_room_id"): opens that live room.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.utils.LiveRouter
import notify.dispatch.NotifyEnum

class LiveRoomIdStrategy(notifyEnum: NotifyEnum, private val intentKey: String) : BaseNotifyStrategy(notifyEnum, intentKey) {
    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        val roomId = intent?.getStringExtra(intentKey)
        if (roomId.isNullOrEmpty()) return false
        LiveRouter.openRoom(context, Room().apply { room_id = roomId }, VideoRoomExt.build(), null)
        return true
    }
}
