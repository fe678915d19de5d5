/*
 * Records push-notification analytics at four points: a message arriving, its notification being
 * shown, the app being entered from it, and the user tapping it, plus a separate moment event. The
 * receive, show and click paths read fields from a PushMsg or from string extras on the
 * notification Intent, then all go through trackPushEvent, which builds one SensorsModel under
 * push_action and stamps it with the current time. The entry and show paths also send
 * ActionTracker paths, filling the parameter map through the companion helpers. The class holds no
 * state besides its log tag, so the calls can come in any order.
 */
package notify.dispatch

import android.content.Context
import android.content.Intent
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.message.bean.PushMsg
import logging.Logger2
import zj.SensorsTracker
import tracker.ActionTracker
import util.StringUtils

/**
 * Push 全链路打点实现。
 *
 * - push_action：接收 / 点击 / 展示
 * - push_action_moment：Moment 场景上报
 * - "/base/push/click"、"/core/notification/show"：ActionTracker 打点
 */
class PushTracker : NotifyTracker {

    /**
     * Log tag for trackNotifyClick, taken from the class literal, so it always reads PushTracker.
     */
    private val tag: String = PushTracker::class.java.simpleName

    /**
     * Receive path: every field comes from the PushMsg rather than an Intent, contentParameter
     * keeps its empty default, and both the first-enter and enter flags are false.
     */
    override fun trackPush(message: PushMsg) {
        val type: String = message.type
        // A null desc becomes an empty string, so the content text is never null; the other
        // message fields pass through unchanged.
        val desc = message.desc ?: ""
        trackPushEvent(
            event = "push_action",
            type = type,
            action = "客户端接收",
            isFirstEnter = false,
            isEnter = false,
            contentText = desc,
            requestId = message.push_request_id,
            pushChannelType = message.push_channel_type,
            pushMarketType = message.push_market_type,
            jumpPage = message.jump_to_the_page,
            triggerType = message.push_trigger_type,
            appType = message.app_type,
            pushName = message.push_name,
            pushContentId = message.push_content_id
        )
    }

    /**
     * Click path: logs the type and first-enter flag, then sends the full push_action click event
     * through trackPushClick with isEnter fixed to true, then a separate bare event named
     * push_action点击 with no properties; notifyType becomes the push content type.
     */
    override fun trackNotifyClick(context: Context, intent: Intent?, notifyType: String, isTodayFirstEnterByPush: Boolean) {
        Logger2.i(tag, "trackClickPush : $notifyType, isTodayFirstEnterByPush : $isTodayFirstEnterByPush")
        trackPushClick(notifyType, isTodayFirstEnterByPush, true, intent)
        SensorsTracker.EventTracker.track("push_action点击")
    }

    override fun trackMomentPush(actionUrl: String, pushContent: String, momentId: String) {
        SensorsTracker.EventTracker.trackModel(
            "push_action_moment",
            SensorsModel.build()
                .push_action_url(actionUrl)
                .push_content(pushContent)
                .push_moment_id(momentId)
        )
    }

    /**
     * Entry path, reported only to ActionTracker under /base/push/click; a null intent still sends
     * the event, with empty strings in every field.
     */
    override fun trackPushEntry(context: Context, intent: Intent?, isTodayFirstEnterByPush: Boolean) {
        val requestId = intent?.getStringExtra("push_request_id").orEmpty()
        val contentKey = intent?.getStringExtra("intent_key_push").orEmpty()
        val marketType = intent?.getStringExtra("push_market_type").orEmpty()
        // Content lookup has two steps: notify_content is used when it is non-empty, otherwise the
        // extra whose key is the value of intent_key_push; for example, with notify_content absent
        // and intent_key_push = "msg", the "msg" extra is read.
        val contentValue = intent?.getStringExtra("notify_content").orEmpty()
            .let { if (StringUtils.isEmpty(it)) intent?.getStringExtra(contentKey).orEmpty() else it }
        val notifyFrom = intent?.getStringExtra("notify_from").orEmpty()
        // Strips the notify_ text, so notify_chat is reported as chat; replace acts on every match
        // of the pattern, and values without the prefix pass through unchanged.
        val cleanNotifyFrom = if (notifyFrom.startsWith("notify_")) {
            notifyFrom.replace("notify_".toRegex(), "")
        } else notifyFrom
        // Arguments are matched by position: market type goes to source, cleaned notify_from to
        // type, intent_key_push to intent_type, resolved content to content, and request id to
        // request_id.
        ActionTracker.getInstance().track("/base/push/click") {
            putTrackParams(
                marketType,
                cleanNotifyFrom,
                contentKey,
                contentValue,
                requestId,
                isTodayFirstEnterByPush,
                this
            )
        }
    }

    /**
     * Builds a click event from notification Intent extras, and each missing extra becomes an
     * empty string; some Intent keys differ from the model field names, e.g. push_jump_page feeds
     * jump_to_the_page and push_app_type feeds app_type.
     */
    fun trackPushClick(type: String?, isFirstEnter: Boolean, isEnter: Boolean, intent: Intent?) {
        val desc = intent?.getStringExtra("notify_desc").orEmpty()
        val content = intent?.getStringExtra("notify_content").orEmpty()
        val requestId = intent?.getStringExtra("push_request_id").orEmpty()
        val channelType = intent?.getStringExtra("push_channel_type").orEmpty()
        val marketType = intent?.getStringExtra("push_market_type").orEmpty()
        val jumpPage = intent?.getStringExtra("push_jump_page").orEmpty()
        val triggerType = intent?.getStringExtra("push_trigger_type").orEmpty()
        val appType = intent?.getStringExtra("push_app_type").orEmpty()
        val pushName = intent?.getStringExtra("push_name").orEmpty()
        // Kept nullable, unlike the other extras; trackPushEvent maps null to content id 0.
        val pushContentId = intent?.getStringExtra("push_content_id")
        trackPushEvent(
            event = "push_action",
            type = type,
            action = "客户端点击",
            isFirstEnter = isFirstEnter,
            isEnter = isEnter,
            contentText = desc,
            contentParameter = content,
            requestId = requestId,
            pushChannelType = channelType,
            pushMarketType = marketType,
            jumpPage = jumpPage,
            triggerType = triggerType,
            appType = appType,
            pushName = pushName,
            pushContentId = pushContentId
        )
    }

    /**
     * Shared sink for the receive, click and show paths: every argument lands on one SensorsModel
     * sent under event, and the defaults let trackPush leave out contentParameter.
     */
    @Suppress("LongParameterList")
    fun trackPushEvent(
        event: String,
        type: String?,
        action: String,
        isFirstEnter: Boolean,
        isEnter: Boolean,
        contentText: String? = "",
        contentParameter: String? = "",
        requestId: String? = "",
        pushChannelType: String? = "",
        pushMarketType: String? = "",
        jumpPage: String? = "",
        triggerType: String? = "",
        appType: String? = "",
        pushName: String? = "",
        pushContentId: String? = "0"
    ) {
        // requestId is written twice, as push_request_id and push_id. push_content_id is parsed as
        // an Int, and null, non-numeric text or a value outside Int range all give 0 ("42" gives
        // 42, "abc" gives 0). push_timestamp is whole seconds as text, so 12_345_678 ms becomes
        // "12345".
        SensorsTracker.EventTracker.trackModel(
            event,
            SensorsModel.build()
                .push_content_type(type)
                .push_action_type(action)
                .push_is_first_time(isFirstEnter)
                .push_is_enter_app(isEnter)
                .push_content_text(contentText)
                .push_content_parameter(contentParameter)
                .push_request_id(requestId)
                .push_id(requestId)
                .push_channel_type(pushChannelType)
                .push_market_type(pushMarketType)
                .jump_to_the_page(jumpPage)
                .push_trigger_type(triggerType)
                .app_type(appType)
                .push_name(pushName)
                .push_content_id(pushContentId?.let { it.toIntOrNull() ?: 0 } ?: 0)
                .push_timestamp((System.currentTimeMillis() / 1000).toString())
        )
    }

    /**
     * 通知展示打点：push_action 展示事件及 /core/notification/show 路径。
     */
    fun trackNotificationShow(type: String, intent: Intent?) {
        // Reads the same extras as trackPushClick, with the same empty-string fallbacks, but both
        // flags are false and the content id comes straight from the intent, so a missing one is
        // reported as 0.
        val desc = intent?.getStringExtra("notify_desc").orEmpty()
        val content = intent?.getStringExtra("notify_content").orEmpty()
        val requestId = intent?.getStringExtra("push_request_id").orEmpty()
        val channelType = intent?.getStringExtra("push_channel_type").orEmpty()
        val marketType = intent?.getStringExtra("push_market_type").orEmpty()
        val jumpPage = intent?.getStringExtra("push_jump_page").orEmpty()
        val triggerType = intent?.getStringExtra("push_trigger_type").orEmpty()
        val appType = intent?.getStringExtra("push_app_type").orEmpty()
        val pushName = intent?.getStringExtra("push_name").orEmpty()
        trackPushEvent(
            event = "push_action",
            type = type,
            action = "客户端展示",
            isFirstEnter = false,
            isEnter = false,
            contentText = desc,
            contentParameter = content,
            requestId = requestId,
            pushChannelType = channelType,
            pushMarketType = marketType,
            jumpPage = jumpPage,
            triggerType = triggerType,
            appType = appType,
            pushName = pushName,
            pushContentId = intent?.getStringExtra("push_content_id")
        )
        // This ActionTracker event carries only the type, with no request id or content.
        ActionTracker.getInstance().track("/core/notification/show") {
            putTypeParam(type, this)
        }
    }

    /**
     * Helpers that write into the HashMap that the ActionTracker track block passes as its
     * receiver; an existing entry with the same key is overwritten.
     */
    companion object {
        internal fun putTrackParams(
            source: String,
            type: String,
            intentType: String,
            content: String,
            requestId: String,
            isTodayFirstEnterByPush: Boolean,
            params: HashMap<String, String>
        ) {
            params["source"] = source
            params["type"] = type
            params["intent_type"] = intentType
            params["content"] = content
            params["request_id"] = requestId
            // Map values are strings, so the flag is sent as "true" or "false".
            params["is_today_first_enter_by_push"] = isTodayFirstEnterByPush.toString()
        }

        internal fun putTypeParam(type: String, params: HashMap<String, String>) {
            params["type"] = type
        }
    }
}
