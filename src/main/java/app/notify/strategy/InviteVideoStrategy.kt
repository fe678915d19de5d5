/*
 * Turns invite-to-mic pushes into tappable notifications and, when that notification's intent
 * comes back, tries to put the user into the inviting video room. handlePush parses the push JSON,
 * rejects invites without a room_id, and posts a notification whose intent carries the raw JSON
 * under "invite_to_mic". executeIntent reads that extra, or an offline-push extra, then uses
 * joinVideoRoom from VideoRoomJoiner, which suspends until the join finishes. If the room and the
 * sender's member data both resolve, the room opens on that member; otherwise the invite's chat
 * conversation opens. JSON parsing runs on Dispatchers.IO.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import json.JsonUtil
import app.relation2.MessageConverter
import util.StringUtil.isEmpty
import com.daltavia.model.ext.inVideoInvide
import com.daltavia.ui.live.base.model.InviteToMicPushBean
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.message.bean.PushMsg
import com.daltavia.utils.LiveRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger2
import me.daltavia.R
import notification.NotificationData
import notify.dispatch.NotifyEnum
import notify.dispatch.NotifyTracker
import enter.LiveEnterTypeTracker

class InviteVideoStrategy(
    val notifyEnum: NotifyEnum,
    val track: NotifyTracker
) : VideoRoomJoiner() {

    val TAG = InviteVideoStrategy::class.java.simpleName

    /**
     * Returns false only when no invite can be parsed from the intent; once parsed it always
     * returns true, whether the room or the conversation opens.
     */
    override suspend fun executeIntent(context: Context, intent: Intent?): Boolean {
        val intentInvite = intent?.getStringExtra("invite_to_mic")
        val inviteToMicPushBean = withContext(Dispatchers.IO) {
            var result: InviteToMicPushBean? = null
            if (!isEmpty(intentInvite)) {
                result = JsonUtil.getInstance().fromJson(
                    intentInvite,
                    InviteToMicPushBean::class.java
                )
            }
            // Offline fallback: when "invite_to_mic" is missing or parses to null and
            // "intent_key_push" names the offline invite type, the JSON is read from an extra
            // keyed by that same type value.
            if (result == null && intent?.getStringExtra("intent_key_push") == NotifyEnum.NOTIFY_TYPE_INVITE_ON_MIC_OFFLINE.value) {
                val content = intent.getStringExtra(NotifyEnum.NOTIFY_TYPE_INVITE_ON_MIC_OFFLINE.value)
                if (!isEmpty(content)) {
                    result = JsonUtil.getInstance().fromJson(
                        content,
                        InviteToMicPushBean::class.java
                    )
                }
            }
            result
        } ?: return false
        val roomId = inviteToMicPushBean.room_id ?: ""
        val desc = context.resources.getString(R.string.invite_video_follow_type)
        // Joins with status 1 and source 0, passing the localized follow-type text; yields null
        // when the join fails or errors.
        val videoRoom = joinVideoRoom(context, roomId, 1, "", desc, "", 0, "")
        val videoMsg = videoRoom?.inVideoInvide(inviteToMicPushBean.sender_id)
        // All checks must pass to open the room; a null room, an empty room_id, or no member for
        // the sender falls through to the conversation.
        if (videoRoom != null && !isEmpty(videoRoom.room_id) && videoMsg != null && videoMsg.toV2Member() != null) {
            Logger2.i(TAG, "continueIntent::tryJump2Mic")
            // The enter type is only recorded when the current type is not CUPID_RECEPTION, so
            // that value is left in place.
            if (LiveEnterTypeTracker.currentType() != LiveEnterTypeTracker.LiveEnterTypeValue.CUPID_RECEPTION.value) {
                LiveEnterTypeTracker.track(
                    LiveEnterTypeTracker.LiveEnterTypeValue.LIVE_ROOM_PUSH_SKIP.value + intent?.getStringExtra(
                        "push_jump_page"
                    )
                )
            }
            LiveRouter.openInviteRoom(
                context, videoRoom.room_id, videoMsg.toV2Member(), false, 0,
                VideoRoomExt.build(
                    LiveEnterTypeTracker.LiveEnterTypeValue.LIVE_ROOM_PUSH_SKIP.value + intent?.getStringExtra(
                        "push_jump_page"
                    )
                )
            )
        } else {
            Logger2.i(TAG, "continueIntent::gotoConversation")
            MessageConverter.openConversation(context, inviteToMicPushBean.chat_id)
        }
        return true
    }

    override suspend fun handlePush(
        context: Context,
        push: PushMsg
    ): Boolean {
        // A push counts as an invite when either its type or its intentType equals this strategy's
        // enum value.
        if (!isInvitePush(push)) return false
        if (isEmpty(push.content)) return false
        val inviteToMicPushBean =
            withContext(Dispatchers.IO) {
                JsonUtil.getInstance().fromJson(
                    push.content,
                    InviteToMicPushBean::class.java
                )
            }
        Logger2.i(TAG, "arrangeInviteVideo:: inviteToMicPushBean = $inviteToMicPushBean")
        // A null parse result or an empty room_id drops the push before any notification is built.
        if (isEmpty(inviteToMicPushBean?.room_id)) return false
        val tag = tagFor(context, push)
        val desc = push.desc
        val buildIntent = buildIntent(context, push, "notify_" + notifyEnum.value)
        buildIntent.putExtra("notify_desc", "邀请连线")
        // The unparsed content is stored so executeIntent can parse it again when the notification
        // is opened.
        buildIntent.putExtra("invite_to_mic", push.content)
        val bitmap = loadBitmap(context, push.logourl)
        val notification = NotificationData(
            title = tag,
            desc = desc,
            bitmap = bitmap,
            intent = buildIntent,
            autoCancel = true,
            sticky = push.top,
            push_data_type = push.type
        )
        post(notifyEnum.channel, notification)
        return true
    }

    fun isInvitePush(push: PushMsg):Boolean{
        return notifyEnum.value == push.type || notifyEnum.value == push.intentType
    }

}
