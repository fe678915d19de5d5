/*
 * Routes push messages and notification taps to strategies supplied at construction. dispatch
 * reports each message and offers notification actions, or any message while the app is not
 * visible, to the strategies in order. If none of them handles it, a NoOpStrategy gets it.
 * clickPush reports and jumps for notify_ extras and marks today's push entry. For a logged-in
 * member whose isActive check is false, it then reports the entry and passes the intent to the
 * strategies.
 */
package notify.dispatch

import android.content.Context
import android.content.Intent
import app.delegate.ActivityStateChecker
import common.TextChecker
import logging.Logger2
import util.StringUtils
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.message.bean.PushMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import memberinfo.MemberInfoHelper
import app.notify.strategy.NoOpStrategy
import push.jump.PushJumper

internal class NotifyDispatcherImpl(
    private val tracker: NotifyTracker,
    strategies: List<NotifyStrategy>
) : NotifyDispatcherBase() {

    private val TAG = NotifyDispatcherImpl::class.java.simpleName

    /**
     * Copies the given strategies into the base list in order, which sets the priority that both
     * clickPush and dispatch use.
     */
    init {
        strategies.forEach { strategy ->
            addStrategy(strategy)
        }
    }

    /**
     * 处理通知点击事件
     *
     * 解析通知携带的信息，上报点击事件并执行相应的跳转逻辑，
     * 之后依次交给注册的策略处理，直到某个策略处理成功为止。
     *
     * @param context 用于上下文环境
     * @param intent 通知点击时传递的 Intent，包含了通知相关的所有信息
     */
    @Suppress("NestedBlockDepth", "LoopWithTooManyJumpStatements")
    suspend fun clickPush(context: Context, intent: Intent?) {
        // A null intent gives a null fromNotify and an empty requestId, so no click handling or
        // entry report happens for it.
        val fromNotify = intent?.getStringExtra("notify_from")
        // 获取 requestId
        val requestId: String = intent?.getStringExtra("push_request_id") ?: ""
        // 判断是否是今天第一次进入应用时，所调用的判断
        val isTodayFirstEnterAppByPush = NotifyUtils.isFirstEnterTodayByPush()
        // isTodayFirstEnterAppByPush must be read before markTodayEnteredByPush runs below. After
        // marking, the stored date equals today and the check would return false.
        Logger2.f(
            TAG,
            "clickPush :: requestId = $requestId, fromNotify = $fromNotify, " +
                    "isTodayFirstEnterAppByPush = $isTodayFirstEnterAppByPush"
        )

        if (fromNotify != null && fromNotify.startsWith("notify_")) {
            // The regex removes every occurrence, not just the prefix; for example,
            // notify_a_notify_b becomes a_b.
            val notifyType = fromNotify.replace(Regex("notify_"), "")

            // 上报通知被点击的事件
            tracker.trackNotifyClick(context, intent, notifyType, isTodayFirstEnterAppByPush)

            // 执行跳转操作
            when (notifyType) {
                // Types with no matching NotifyEnum value skip the jump but are still reported as
                // a click below.
                NotifyEnum.NOTIFY_TYPE_MSG.value -> {
                    PushJumper.jump(context, NotifyEnum.NOTIFY_TYPE_MSG.label)
                }

                NotifyEnum.NOTIFICATION_TYPE_RECENT_VISITOR.value -> {
                    PushJumper.jump(context, NotifyEnum.NOTIFICATION_TYPE_RECENT_VISITOR.label)
                }

                NotifyEnum.NOTIFY_TYPE_FRIEND_ONLINE.value -> {
                    PushJumper.jump(context, NotifyEnum.NOTIFY_TYPE_FRIEND_ONLINE.label)
                }

                NotifyEnum.NOTIFICATION_TYPE_MSG.value -> {
                    PushJumper.jump(context, NotifyEnum.NOTIFICATION_TYPE_MSG.label)
                }
            }

            PushJumper.report(
                context,
                notifyType,
                "click"
            )
        }

        // 保存今日点击推送事件
        NotifyUtils.markTodayEnteredByPush()

        // Returns when there is no member uid or isActive returns true, so entry tracking and the
        // strategies are skipped. The day is already marked at this point.
        if (StringUtils.isEmpty(ExtCurrentMember.uid()) ||
            MemberInfoHelper.isActive(context)
        ) {
            return
        }

        // Entry is reported only when the intent carried a non-empty push_request_id.
        if (!TextChecker.isEmpty(requestId)) {
            tracker.trackPushEntry(context, intent, isTodayFirstEnterAppByPush)
        }

        // The first strategy that returns true ends the method and later strategies are not asked.
        // If none returns true, nothing further happens.
        strategies.forEach { strategy ->
            if (strategy.handleIntent(context, intent)) {
                return
            }
        }
    }

    /**
     * 分发推送消息到相应的处理策略
     *
     * 该方法是通知分发器的核心分发逻辑，负责将接收到的推送消息发送给合适的处理策略。
     * 在单独的协程中异步执行埋点上报操作。
     * 遍历所有注册的策略，找到第一个能够处理当前推送消息的策略；均未处理时交由默认处理。
     *
     * @param context 用于处理推送消息的上下文环境
     * @param message 待处理的推送消息对象
     */
    fun dispatch(
        context: Context,
        message: PushMsg
    ) {
        // Runs on a GlobalScope IO coroutine, so dispatch returns at once and the work is not tied
        // to any caller lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            // Tracking and handling run as two sibling child coroutines, so reporting does not
            // wait for the strategies or block them.
            launch {
                tracker.trackPush(message)
            }

            launch {
                val isNotification = "notification" == message.action
                Logger2.f(
                    TAG,
                    "dispatch :: " +
                            " messageType = ${message.type}," +
                            " intentType = ${message.intentType}," +
                            " desc = ${message.desc}," +
                            " action = ${message.action}," +
                            " visible = ${ActivityStateChecker.isAppVisibleFor(context)}"
                )
                // 根据应用可见性及消息类型决定是否跳过处理
                if (isNotification || !ActivityStateChecker.isAppVisibleFor(context)) {
                    var handled = false
                    // 遍历所有注册的策略进行处理
                    for (strategy in strategies) {
                        // handled keeps the latest strategy's result, so it ends true only when
                        // some strategy returned true. An empty list leaves it false.
                        handled = strategy.handlePush(context, message)
                        if (handled) {
                            break
                        }
                    }

                    if (!handled) {
                            Logger2.w(
                                TAG,
                                "dispatch :: messageType = ${message.type}, action = ${message.action}" +
                                        ", fallback to default handle"
                            )
                        // A new NoOpStrategy is created for each unhandled message.
                        NoOpStrategy().handlePush(context, message)
                    }
                }
            }
        }
    }
}
