/*
 * Entry point for push traffic: it receives push-service callbacks and hands raw pushes to a
 * PushManager created with itself as the queue consumer. In run, it routes each queued PushMsg by
 * its type to a PushStrategy, falling back to the NotifyDispatcherImpl when no handler matches.
 * The handler, the type-to-strategy map and the dispatcher are each built lazily on first use, and
 * the map reads the dispatcher, so every handler shares one dispatcher instance. Notification taps
 * go through handleIntent to the same dispatcher's clickPush. lastIntent is the only mutable
 * state: handleIntent sets it and hasPushExtras reads it, so one tapped intent is acted on once.
 */
package app.push

import android.content.Context
import android.content.Intent
import app.configuration.IntentCompare
import app.delegate.ActivityStateChecker
import app.notify.strategy.BaseNotifyStrategy
import app.notify.strategy.CommentReplyStrategy
import app.notify.strategy.CommonWebViewStrategy
import app.notify.strategy.EnterThreeVideoRoomStrategy
import app.notify.strategy.FollowerStrategy
import app.notify.strategy.InviteVideoStrategy
import app.notify.strategy.LiveLoveCallStrategy
import app.notify.strategy.LiveRoomIdStrategy
import app.notify.strategy.LiveRoomJumpStrategy
import app.notify.strategy.LiveRoomStrategy
import app.notify.strategy.LiveShareStrategy
import app.notify.strategy.MemberDetailStrategy
import app.notify.strategy.MemberIntentStrategy
import app.notify.strategy.MomentDetailStrategy
import app.notify.strategy.MomentIntentStrategy
import app.notify.strategy.MomentNoticeStrategy
import app.notify.strategy.MsgStrategy
import app.notify.strategy.NotifyTypeStrategy
import app.notify.strategy.OpenAppStrategy
import app.notify.strategy.PersonalDetailStrategy
import app.notify.strategy.PersonalNotifyStrategy
import app.notify.strategy.PkRoomStrategy
import app.notify.strategy.RecommendInviteStrategy
import app.notify.strategy.SearchChatStrategy
import app.notify.strategy.TagStrategy
import app.notify.strategy.VisitorRecordStrategy
import app.notify.strategy.WebUrlStrategy
import app.notify.strategy.WechatRebindStrategy
import callback.PushCallback
import client.PushClientManager
import com.obrovan.base.push.bean.PushData
import com.obrovan.base.push.constant.PushServiceType
import com.daltavia.ui.message.bean.PushMsg
import com.daltavia.utils.TaskQueue
import handler.ControlCommandHandler
import handler.ConversationHandler
import handler.FollowHandler
import handler.HintHandler
import handler.MsgHandler
import handler.NotificationMsgHandler
import handler.OffLineHandler
import handler.ReadReceiptHandler
import handler.RecentVisitorHandler
import handler.RoomHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logger.Logger2
import notify.dispatch.IntentType
import notify.dispatch.NotifyDispatcherImpl
import notify.dispatch.NotifyEnum
import notify.dispatch.PushTracker
import registry.PushRegistrar
import tracker.ActionTracker

/**
 * 以push的type为关键字,将处理方法插入进去
 * */
object PushManager2 : PushCallback, TaskQueue.QueueConsumer<PushMsg> {

    /**
     * For this object, javaClass.simpleName yields "PushManager2", which prefixes every log line
     * below.
     */
    private val TAG = javaClass.simpleName
    /**
     * Each Lazy runs its factory on the first read of the matching public property; because
     * createStrategies reads pushConfig, touching strategies first also builds the dispatcher.
     */
    private val pushHandlerLazy = lazy { createPushHandler() }
    private val strategiesLazy = lazy { createStrategies() }
    private val pushConfigLazy = lazy { createPushConfig() }

    /**
     * 处理push,不处理用户点击push
     * */
    val pushHandler by pushHandlerLazy
    /**
     * Keys are PushType value strings, compared against PushMsg.type in run.
     */
    val strategies by strategiesLazy
    /**
     * Serves both pushes whose type has no entry in strategies and clicks handled in handleIntent.
     */
    internal val pushConfig by pushConfigLazy

    /**
     * 连点进入推送
     * */
    private var lastIntent: Intent? = null
    /**
     * 推送携带的参数,检查来源
     * */
    @JvmStatic
    fun hasPushExtras(intent: Intent?): Boolean {
        // Returns false for a null intent or one IntentCompare treats as equal to the intent
        // handleIntent last consumed, so a tap already processed is not reported again.
        return if (intent == null || IntentCompare.isSame(lastIntent, intent)) {
            false
        } else {
            // Either extra suffices, but blank values do not count; for example, notify_from set
            // to " " with no push_request_id gives false.
            !intent.getStringExtra("push_request_id").isNullOrBlank() ||

                    !intent.getStringExtra("notify_from").isNullOrBlank()
        }
    }

    /**
     * Attaches this object to PushRegistrar as the PushCallback that receives pushes and client
     * ids.
     */
    @JvmStatic
    fun register() {
        PushRegistrar.register(this)
    }

    /**
     * Detaches this object from PushRegistrar, so it stops acting as the PushCallback registered
     * there.
     */
    @JvmStatic
    fun unregister() {
        PushRegistrar.unregister(this)
    }

    /**
     * 退出登录
     * */
    @JvmStatic
    fun logout(isKickOut: Boolean) {
        // Only logs and forwards the flag; the logout itself happens in PushClientManager.
        Logger2.i(TAG, "logout :: isKickOut = $isKickOut")

        // 退出登录
        PushClientManager.logout(isKickOut)
    }

    /**
     * Passing this gives PushManager the QueueConsumer whose run processes each queued PushMsg.
     */
    private fun createPushHandler(): PushManager {
        return PushManager(this)
    }

    /**
     * Only these ten types get a dedicated handler; any other type reaches pushConfig.dispatch in
     * run. Reading pushConfig here forces the dispatcher to be built, and the five handlers that
     * take it share that one instance.
     */
    private fun createStrategies(): HashMap<String, PushStrategy> {
        return hashMapOf(
            PushType.PUSH_TYPE_OFF_LINE.value to OffLineHandler(),
            PushType.PUSH_TYPE_FOLLOW.value to FollowHandler(pushConfig),
            PushType.PUSH_TYPE_MSG.value to MsgHandler(pushConfig),
            PushType.PUSH_TYPE_HINT.value to HintHandler(),
            PushType.PUSH_TYPE_CONVERSATION.value to ConversationHandler(),
            PushType.PUSH_TYPE_ROOM.value to RoomHandler(pushConfig),
            PushType.PUSH_TYPE_CONTROL_COMMAND_MSG.value to ControlCommandHandler(),
            PushType.PUSH_TYPE_USER_READ_RECEIPT.value to ReadReceiptHandler(),
            PushType.PUSH_TYPE_NOTIFICATION_MSG.value to NotificationMsgHandler(pushConfig),
            PushType.PUSH_TYPE_RECENT_VISITOR.value to RecentVisitorHandler(pushConfig)
        )
    }

    private fun createPushConfig(): NotifyDispatcherImpl {
        // This one tracker is shared by the dispatcher and by every strategy below that takes
        // pushTracker, so all of them record into the same object.
        val pushTracker = PushTracker()

        // Entries are keyed either by a NotifyEnum or by an IntentType, and one class may appear
        // several times with different keys; for example, the three PkRoomStrategy entries differ
        // only in their IntentType and mode string.
        return NotifyDispatcherImpl(
            pushTracker,
            listOf(
                NotifyTypeStrategy(NotifyEnum.NOTIFY_TYPE_MATCHED_MEMBER_ON_STAGE),
                NotifyTypeStrategy(NotifyEnum.NOTIFY_TYPE_VIDEO_BLIND_DATE),
                NotifyTypeStrategy(NotifyEnum.NOTIFY_TYPE_FRIEND_VIDEO_LIVE),
                BaseNotifyStrategy(NotifyEnum.NOTIFY_TYPE_ADD_TEAM),
                LiveRoomIdStrategy(NotifyEnum.NOTIFY_TYPE_ADD_TEAM, "live_room_id"),
                PersonalDetailStrategy(
                    NotifyEnum.NOTIFY_TYPE_FRIEND_AUDIO_LIVE,
                    "personal_detail"
                ),
                MomentDetailStrategy(
                    NotifyEnum.NOTIFY_TYPE_NEW_MOMENT,
                    "dynamic_detail",
                    pushTracker
                ),
                NotifyTypeStrategy(NotifyEnum.NOTICE_TYPE_SINGLE_TEAM_LIVE),
                MemberDetailStrategy(
                    NotifyEnum.NOTIFY_TYPE_FRIEND_ONLINE,
                    "personal_detail"
                ),
                BaseNotifyStrategy(NotifyEnum.NOTIFICATION_TYPE_LIKE_ME),
                CommentReplyStrategy(NotifyEnum.NOTIFICATION_TYPE_MSG, "notification_msg_id"),
                BaseNotifyStrategy(NotifyEnum.NOTIFICATION_TYPE_RECENT_VISITOR),
                BaseNotifyStrategy(NotifyEnum.NOTIFY_TYPE_REGISTER_1ST_PUSH),
                BaseNotifyStrategy(NotifyEnum.NOTIFY_TYPE_REGISTER_2ND_PUSH),
                BaseNotifyStrategy(NotifyEnum.NOTIFY_TYPE_REGISTER_3RD_PUSH),
                NotifyTypeStrategy(NotifyEnum.NOTIFY_TYPE_LOCAL_LIVE_ROOM),
                NotifyTypeStrategy(NotifyEnum.NOTIFY_TYPE_TEAM_LIVE_ROOM),
                NotifyTypeStrategy(NotifyEnum.NOTIFY_TYPE_FOLLOWER_ON_STAGE),
                MsgStrategy(NotifyEnum.NOTIFY_TYPE_MSG),
                FollowerStrategy(NotifyEnum.NOTIFY_TYPE_FOLLOWER),

                // web
                WebUrlStrategy(NotifyEnum.NOTIFY_TYPE_WEB_URL, "notify_web_url", pushTracker),

                MomentNoticeStrategy(
                    NotifyEnum.NOTIFY_TYPE_TOP_MOMENT,
                    "notify_moment_id",
                    pushTracker
                ),
                InviteVideoStrategy(NotifyEnum.NOTIFY_TYPE_INVITE_ON_MIC_OFFLINE, pushTracker),
                PersonalNotifyStrategy(
                    NotifyEnum.NOTIFY_TYPE_PERSONAL_DETAIL,
                    "personal_detail"
                ),
                // 动态
                TagStrategy(
                    NotifyEnum.NOTIFY_TYPE_DANAMIC_DETAIL,
                    "dynamic_detail",
                    pushTracker
                ),

                // 微信绑定解绑
                WechatRebindStrategy(IntentType.NOTIFY_INTENT_BIND_WX),

                EnterThreeVideoRoomStrategy(IntentType.NOTIFY_INTENT_LIVE_VIDEO),
                EnterThreeVideoRoomStrategy(IntentType.NOTIFY_INTENT_THREE_LIVE_VIDEO),
                LiveRoomStrategy(IntentType.NOTIFY_INTENT_LIVE_AUDIO),
                LiveRoomStrategy(IntentType.NOTIFY_INTENT_FIVE_LIVE_VIDEO),
                LiveRoomStrategy(IntentType.NOTIFY_INTENT_SEVEN_LIVE_VIDEO),
                LiveRoomJumpStrategy(IntentType.NOTIFY_INTENT_LIVE_SYRIVEL),
                MemberIntentStrategy(IntentType.NOTIFY_INTENT_MEMBER_DETAIL),
                MomentIntentStrategy(IntentType.NOTIFY_INTENT_MOMENT_DETAIL),

                // 聊天框
                SearchChatStrategy(IntentType.NOTIFY_INTENT_CONVERSATION),
                // 谁看过我
                VisitorRecordStrategy(IntentType.NOTIFY_INTENT_MSG_VISITOR_LIST),
                // pk [pk_model] 110
                PkRoomStrategy(IntentType.NOTIFY_INTENT_MSG_PK_VIDEO, "110"),

                // PK [pk_mode=111]
                PkRoomStrategy(IntentType.NOTIFY_INTENT_MSG_PK_AUDIO, "111"),
                PkRoomStrategy(IntentType.NOTIFY_INTENT_FRIEND_PK_VIDEO_HALL, "113"),

                RecommendInviteStrategy(IntentType.NOTIFY_INTENT_LIVE_SYSTEM_INVITE),
                LiveShareStrategy(IntentType.NOTIFY_INTENT_LIVE_ROOM_SHARE_FRIEND),
                LiveShareStrategy(IntentType.NOTIFY_INTENT_LIVE_ROOM_SHARE_MOMENTS),

                // 打开App
                OpenAppStrategy(IntentType.NOTIFY_INTENT_OPEN_APP),

                // web
                CommonWebViewStrategy(IntentType.NOTIFY_INTENT_COMMON_WEB),

                LiveLoveCallStrategy(IntentType.NOTIFY_INTENT_LIVE_LOVE_CALL)
            )
        )
    }

    /**
     * Fills the tracking map in place; any missing value becomes an empty string. For example, a
     * null pushData yields type, intent_type, content and request_id all set to "", while source
     * still carries the service type.
     */
    private fun trackReceived(
        type: PushServiceType,
        data: PushData?,
        map: HashMap<String, String>
    ) {
        map["source"] = type.value
        map["type"] = data?.message?.type ?: ""
        map["intent_type"] = data?.message?.intentType ?: ""
        map["content"] = data?.message?.content ?: ""
        map["request_id"] = data?.message?.push_request_id ?: ""
    }

    /**
     * Handling runs in GlobalScope on Dispatchers.Default, so it is tied to no lifecycle and is
     * not awaited; the receive event is tracked on the calling thread, possibly before handling
     * starts.
     */
    override fun onReceivedPush(serviceType: PushServiceType, pushData: PushData?) {
        Logger2.d(TAG, "onReceivedPush :: ")

        GlobalScope.launch(Dispatchers.Default) {
            pushHandler.handlePush(serviceType, pushData)
        }

        // 收到push
        ActionTracker.instance.track("/base/push/receive") {
            trackReceived(serviceType, pushData, this)
        }
    }

    /**
     * A null clientId is reported as an empty string rather than skipped.
     */
    override fun onReceivedClientId(serviceType: PushServiceType, clientId: String?) {
        Logger2.d(TAG, "onReceivedClientId :: serviceType = $serviceType, clientId = $clientId")

        // 上报clientId
        PushClientManager.reportClientId(serviceType.value, clientId ?: "")
    }

    /**
     * Null intents and repeats of lastIntent are ignored. lastIntent is set before clickPush, so a
     * second call with the same intent, or hasPushExtras on it, sees it as already handled even
     * while the first click is still being processed.
     */
    suspend fun handleIntent(context: Context, intent: Intent?) {
        if (intent != null && !IntentCompare.isSame(lastIntent, intent)) {
            lastIntent = intent

            // 处理
            pushConfig.clickPush(context, intent)
        }
    }

    /**
     * Queue-consumer callback; it logs how many messages PushManager still holds, then hands the
     * actual work to a background coroutine and returns at once.
     */
    override fun run(push: PushMsg?) {
        val pendingCount = pushHandler.pendingCount()
        Logger2.w(
            TAG, "队列保存的消息 :: $pendingCount" +
                    "    当前时间:: ${System.currentTimeMillis()}" +
                    "    消息类型:: ${push?.type}",
            true
        )

        // A null push still launches a coroutine, which does nothing.
        GlobalScope.launch(Dispatchers.Default) {
            push?.let {
                Logger2.d(TAG, "type = ${it.type}")

                // A plain let is used because the lookup may yield null; an unknown type such as
                // "x", or a null type, gets no strategy and goes to the dispatcher.
                strategies[it.type].let { strategy ->
                    Logger2.d(TAG, "strategy = ${strategy?.javaClass?.simpleName}")

                    // handle returns Unit, which is non-null, so the elvis branch runs only when
                    // no strategy was found, never after a strategy has handled the push.
                    strategy?.handle(it)
                        ?: pushConfig.dispatch(ActivityStateChecker.getAppContext(), it)
                }
            }
        }
    }
}
