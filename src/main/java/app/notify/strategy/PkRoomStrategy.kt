/*
 * Opens a single-person video PK live room from a tapped notification. It sets the live-enter
 * source and builds room extras tagged with the PK room type given at construction.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import live.gift.scene.LiveRoomRouter
import enter.LiveEnterTypeTracker
import notify.dispatch.IntentType

internal class PkRoomStrategy(
    private val notifyEnum: IntentType,
    private val roomType: String
) : IntentTypeStrategy(notifyEnum) {

    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        // Intents that fail the intent-type key check are left unhandled.
        if (!matchesIntentKey(intent)) return false

        // An existing cupid-reception enter type is kept. Otherwise the source becomes the
        // push-skip value plus the "push_jump_page" extra, which concatenates as "null" when that
        // extra is absent.
        if (LiveEnterTypeTracker.current() != LiveEnterTypeTracker.LiveEnterTypeValue.CUPID_RECEPTION.value) {
            LiveEnterTypeTracker.set(LiveEnterTypeTracker.LiveEnterTypeValue.LIVE_ROOM_PUSH_SKIP.value + intent?.getStringExtra("push_jump_page"))
        }

        // The room id is read under the intent type's own key and may be null.
        val roomId = intent?.getStringExtra(notifyEnum.key())
        val room = PkLiveRoom().apply { room_id = roomId }

        // The room extras always use the push-skip source, even when the tracker kept the
        // cupid-reception value.
        val ext = VideoRoomExt.build(LiveEnterTypeTracker.LiveEnterTypeValue.LIVE_ROOM_PUSH_SKIP.value + intent?.getStringExtra("push_jump_page"))
            .setPkRoomType(roomType)
            .setPkExtSource("推送_视频PK单人直播间")

        LiveRoomRouter.openRoom(context, room, ext)
        return true
    }
}
