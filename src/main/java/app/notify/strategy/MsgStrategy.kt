/*
 * Covers both sides of chat-message notifications. handlePush checks the push type, finds the
 * message, and builds the title and avatar icon. It then chooses between a hint notification, no
 * notification, or a normal message preview, and posts it. The posted intent carries the member id
 * under "conversation_member_id", which handleIntent reads when the notification is tapped. It
 * then asks the server for the chat with that member and opens the conversation asynchronously.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import app.api.ApiService
import com.daltavia.model.ext.getContent
import com.daltavia.ui.message.bean.PushMsg
import app.relation2.MessageConverter
import device.isNetworkAvailable
import logger.Logger2
import app.network3.NetworkManager
import notification.NotificationData
import notify.dispatch.NotifyEnum
import request.enqueue
import util.StringUtils

internal class MsgStrategy(
    private val notifyEnum: NotifyEnum
) : PushStrategy() {

    private val tag = MsgStrategy::class.java.simpleName

    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        // Returns true as soon as the request is enqueued, before any response, so the result does
        // not say whether the conversation actually opened.
        return when (val memberId = intent?.getStringExtra("conversation_member_id")) {
            null -> false
            else -> {
                NetworkManager.createService(ApiService::class.java)
                    .searchChats(memberId).enqueue(false) {
                        onResponse { call, response ->
                            if (context.isNetworkAvailable().not()) return@onResponse
                            if (response.isSuccessful) {
                                val conversation = response.body()
                                // A successful response with an empty body still reaches
                                // openConversationHint, with a null id.
                                MessageConverter.openConversationHint(context, conversation?.id)
                            }
                        }
                    }
                true
            }
        }
    }

    override suspend fun handlePush(context: Context, push: PushMsg): Boolean {
        // Only pushes whose type equals the configured enum's value are handled; any other push
        // returns false right away.
        if (matchNotifyType(push).not()) return false
        Logger2.info(tag, "arrangeMsg  hint content = ${push.renew_content}")
        val msg = findMessage(push)
        // With no matching message there is nothing to show, so the push is reported as not
        // handled.
        if (msg == null) return false
        val title = buildTitle(context, push)
        val member = msg.selfMember
        // The notification icon is loaded from the avatar of the message's selfMember, which may
        // be null.
        val icon = loadBitmap(context, member?.avatar_url)

        return when {
            // Hint messages show the hint text; "Hint2" and fully closed hints are not notified
            msg.meta_type == "Hint" || msg.meta_type == "Hint2" -> {
                val hint = msg.hint
                val desc = hint?.getContent(context, msg.selfMemberId)
                // For example, a "Hint" message whose content reads "x" passes and is posted under
                // the hint notify id. Empty content, content containing the closing phrase, or a
                // "Hint2" type all end in false.
                if (!StringUtils.isEmpty(desc) && (desc == null || !desc.contains("彻底关闭")) && msg.meta_type != "Hint2") {
                    val notifyData = NotifyEnum.NOTIFY_TYPE_MSG_HINT
                    // The intent key is "notify_" plus the enum value, so the tap is routed back
                    // by notification type.
                    val unionIntent = buildIntent(context, push, "notify_" + notifyData.value)
                    Logger2.info(tag, "arrangeMsg  hint content = $desc")
                    val notificationData = NotificationData(title = title, desc = desc, icon = icon, intent = unionIntent, autoCancel = true, silence = push.top, type = push.type)
                    sendNotification(notifyData.notifyId, notificationData)
                    true
                } else {
                    false
                }
            }
            (msg.hyperlink != null || msg.postCard != null) || (msg.meta_type == "ChatSteamCardTop") -> {
                false
            }
            else -> {
                // Short preview text for each message kind
                val desc = when {
                    msg.audio != null -> "【语音】"
                    msg.image != null -> {
                        val url = msg.image?.content
                        // Image URLs starting with that fixed prefix get the animated-message
                        // label; every other image gets the picture label.
                        if (url != null && url.startsWith("http://dl2.weshineapp.com/gif/")) "【动画消息】" else "【图片】"
                    }
                    msg.distance != null -> "【位置】"
                    msg.answer != null -> "【回答了您的问题】"
                    msg.consumeRecord != null -> "送您【${msg.consumeRecord?.gift?.name}】x${msg.consumeRecord?.count}"
                    msg.videoBlindDateRequest != null -> "【邀请您视频相亲】"
                    msg.teaminvite != null -> "【入群邀请】"
                    msg.exchangeWechat != null -> "【交换微信】"
                    msg.replaceSpeak != null -> {
                        msg.replaceSpeak?.title ?: "【自动回复】"
                    }
                    msg.meta_type == "EchoMatch" -> "【对方邀请你公开头像】"
                    msg.meta_type == "LiveShowAuthTips" -> msg.msg_preview ?: ""
                    msg.dynamicEffect?.dynamicEffectType == 1 -> msg.dynamicEffect?.text ?: ""
                    else -> msg.text?.content ?: ""
                }
                Logger2.info(tag, "arrangeMsg  normal content = $desc  msg.getMsgType() = ${msg.meta_type}")
                val notifyData = NotifyEnum.NOTIFY_TYPE_MSG
                val unionIntent = buildIntent(context, push, "notify_" + notifyData.value)
                // This extra is what handleIntent reads later to find the conversation when the
                // notification is tapped.
                unionIntent.putExtra("conversation_member_id", member?.id)
                val notificationData = NotificationData(title = title, desc = desc, icon = icon, intent = unionIntent, autoCancel = true, silence = push.top, type = push.type, number = 2)
                sendNotification(notifyData.notifyId, notificationData)
                true
            }
        }
    }

    /**
     * Compares the push type with the value of the enum given at construction.
     */
    fun matchNotifyType(push: PushMsg): Boolean {
        return push.type == notifyEnum.value
    }
}
