/*
 * Opens a live room from a share notification by parsing the intent's JSON extra into a
 * LiveRoomShareMsg, building launch extras and passing both to LiveRoomLauncher.launchFromShare.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import json.JsonUtil
import com.obrovan.data.message.bean.LiveRoomShareMsg
import com.daltavia.ui.live.video.bean.LiveShareVideoExtras
import liveenter.LiveEnterType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.LiveRoomLauncher
import notify.dispatch.IntentType

/**
 * 分享动态/直播间进入
 *
 */
internal class LiveShareStrategy(private val notifyEnum: IntentType) : IntentTypeStrategy(notifyEnum) {

    /**
     * Returns false only when the intent key does not match, so another strategy can handle it;
     * every other path returns true.
     */
    override suspend fun executeIntent(context: Context, intent: Intent?): Boolean {
        if (!matchesIntentKey(intent)) return false

        val notifyType: String
        val msg: LiveRoomShareMsg?

        try {
            notifyType = notifyEnum.value
            // A missing extra makes Gson return null, so launching then proceeds with a null
            // message and empty ids.
            msg = withContext(Dispatchers.IO) {
                JsonUtil.getGson().fromJson(intent?.getStringExtra(notifyType), LiveRoomShareMsg::class.java)
            }
        } catch (e: Exception) {
            // A parse error consumes the intent without launching anything.
            return true
        }

        try {
            val extras = LiveShareVideoExtras()
            // Only the friend-share value selects the friend-share enter type; every other value
            // falls back to the moment-share type.
            extras.from = if (notifyType == IntentType.NOTIFY_INTENT_LIVE_ROOM_SHARE_FRIEND.value) LiveEnterType.LiveEnterTypeValue.LIVE_ROOM_FRIEND_SHARE_PUSH.value else LiveEnterType.LiveEnterTypeValue.LIVE_ROOM_MOMENT_SHARE_PUSH.value
            extras.share_member = msg?.member_id ?: ""
            extras.anchor_member = msg?.anchor_id ?: ""
            LiveRoomLauncher.launchFromShare(context, msg, extras)
        } catch (e: Exception) {
            // failures while opening the room are ignored; the intent still counts as handled
        }

        return true
    }
}
