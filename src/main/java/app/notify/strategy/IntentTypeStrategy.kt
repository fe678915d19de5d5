/*
 * Dispatches pushes by their intentType rather than their type. A matching push becomes a
 * notification whose intent stores the intentType under "intent_key_push", and matchesIntentKey
 * later reads that extra to recognise the tap. fetchVideoRoom turns the callback-based
 * LiveRouter.loadVideoRoom into a suspending call by completing a CompletableDeferred from
 * VideoRoomCallback.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.message.bean.PushMsg
import com.daltavia.utils.LiveRouter
import kotlinx.coroutines.CompletableDeferred
import notification.NotificationData
import notify.dispatch.IntentType
import retrofit2.Response

/**
 * intentType 处理策略
 */
abstract class IntentTypeStrategy(private val intentTypeEnum: IntentType? = null) : PushStrategy() {

    override suspend fun handlePush(context: Context, push: PushMsg): Boolean {
        if (matchesIntentType(push)) return createPush(context, push)
        return false
    }

    suspend fun createPush(context: Context?, push: PushMsg): Boolean {
        // With no intentTypeEnum, matchesIntentType accepts a push whose intentType is null (null
        // == null), and this line then returns false for it.
        if (push.intentType == null) return false
        val title = getTitle(context, push)
        val bitmap = loadBitmap(context, push.logourl)
        val intent = createIntent(context, push, "notify_${push.type}")
        // Substring tests, so an intentType such as "msg_list" also sets "reload_tab"; values
        // matching none of them keep the action that createIntent gave.
        when {
            push.intentType.contains("home") -> intent.action = "reload_tab"
            push.intentType.contains("cupid") -> intent.action = "reload_tab"
            push.intentType.contains("msg") -> intent.action = "reload_tab"
            push.intentType.contains("moment") -> intent.action = "reload_tab"
            push.intentType.contains("mine") -> intent.action = "reload_tab"
        }
        intent.putExtra("intent_key_push", push.intentType)
        // The content's key is the intentType string itself, so a reader must look it up by that
        // value.
        intent.putExtra(push.intentType, push.content)
        intent.putExtra("notify_desc", push.desc ?: "")
        val notification = NotificationData(
            title = title,
            desc = push.desc,
            bitmap = bitmap,
            intent = intent,
            autoCancel = true,
            sticky = push.top,
            push_data_type = push.type
        )
        // Unlike BaseNotifyStrategy, the notification id comes from the push.
        notify(push.notify_id, notification)
        return true
    }

    override fun matchType(push: PushMsg): Boolean = matchesIntentType(push)

    open fun matchesIntentType(push: PushMsg): Boolean {
        return intentTypeEnum?.value == push.intentType
    }

    open fun matchesIntentKey(intent: Intent?): Boolean {
        // Compares against the extra written by createPush.
        return intent?.getStringExtra("intent_key_push") == intentTypeEnum?.value
    }

    suspend fun fetchVideoRoom(
        context: Context?,
        roomId: String?,
        status: Int,
        from: String?,
        followType: String?,
        followWho: String?,
        source: Int,
        followId: String?,
    ): VideoRoom? {
        // 把回调包装成 Holder
        val holder: CompletableDeferred<VideoRoom?> = CompletableDeferred()
        LiveRouter.loadVideoRoom(
            context,
            roomId,
            status,
            from,
            followType,
            followWho,
            source,
            followId,
            VideoRoomCallback(holder)
        )
        // Suspends until one callback method completes holder; cancelling the calling coroutine
        // ends the wait.
        return holder.await()
    }

    /**
     * Every path completes the deferred; a second complete call returns false and leaves the first
     * result in place.
     */
    class VideoRoomCallback(
        private val holder: CompletableDeferred<VideoRoom?>
    ) : LiveRouter.RoomCallback {

        /**
         * A null response completes with null.
         */
        override fun onSuccess(response: Response<VideoRoom?>?) {
            holder.complete(response?.body())
        }

        override fun onError(response: Response<VideoRoom?>?, path: String, extraParams: Map<String, Any>) {
            // Errors and failures both give null, which callers cannot tell apart from a null room
            // on success.
            holder.complete(null)
        }

        override fun onFailure(t: Throwable) {
            holder.complete(null)
        }
    }
}
