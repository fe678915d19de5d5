/*
 * Tap on a love-call live notification: opens the room whose id the intent carries.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.utils.LiveRouter
import notify.dispatch.IntentType

class LiveLoveCallStrategy(private val intentType: IntentType) : IntentTypeStrategy(intentType) {
    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        if (!matchesIntentKey(intent)) return false
        val roomId = intent?.getStringExtra(intentType.key())
        if (roomId.isNullOrEmpty()) return false
        val ext = VideoRoomExt.build("push_" + intentType.value)
        LiveRouter.openRoom(context, Room().apply { room_id = roomId }, ext, null)
        return true
    }
}
