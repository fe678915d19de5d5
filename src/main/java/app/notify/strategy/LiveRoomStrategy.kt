/*
 * Opens a live room from a tapped notification. It first sets the live-enter source unless it is
 * already cupid reception, then routes to a room built only from the id found under the intent
 * type's key.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.utils.LiveRouter
import enter.LiveEnterTypeTracker
import notify.dispatch.IntentType

internal class LiveRoomStrategy(
    private val notifyEnum: IntentType
) : IntentTypeStrategy(notifyEnum) {

    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        // Intents that fail the intent-type key check return false before anything is read.
        if (!matchesIntentKey(intent)) return false

        val roomId = intent?.getStringExtra(notifyEnum.key())

        if (LiveEnterTypeTracker.current() != LiveEnterTypeTracker.LiveEnterTypeValue.CUPID_RECEPTION.value) {
            LiveEnterTypeTracker.set(LiveEnterTypeTracker.LiveEnterTypeValue.LIVE_ROOM_PUSH_SKIP.value + intent?.getStringExtra("push_jump_page"))
        }

        // The extras source is always push-skip plus the "push_jump_page" extra, regardless of
        // what the tracker kept.
        val ext = VideoRoomExt.build(LiveEnterTypeTracker.LiveEnterTypeValue.LIVE_ROOM_PUSH_SKIP.value + intent?.getStringExtra("push_jump_page"))
        val room = Room().apply { room_id = roomId }
        LiveRouter.openRoom(context, room, ext, null)
        // Returns true once routing is requested, even if the room id was null.
        return true
    }
}
