/*
 * Receives Getui SDK callbacks in a service and turns them into calls on the shared
 * PushEventDispatcher, always tagged with PushServiceType.GETUI. Notification arrivals and clicks
 * are first converted to PushNotification. Client ids are passed on with a source label.
 * Pass-through messages are acknowledged to the SDK, decoded and wrapped in PushData. Command
 * results, online state and the service pid are only logged.
 */
package com.obrovan.base.push.getui.getui

import dispatch.PushEventDispatcher

import text.CharsetHolder

import android.content.Context

import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.obrovan.base.push.bean.PushData
import com.obrovan.base.push.constant.PushServiceType

import notification.MessageIdentity
import notification.PushNotification

import log.logger

class MlGTService : GTIntentService() {
    @JvmField
    val tag = MlGTService::class.java.simpleName

    override fun onCreate() {
        super.onCreate()
        logger.d(tag, "onCreate()")
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.d(tag, "onDestroy()")
    }

    /**
     * A null message is not dropped: the dispatcher receives a null notification, and the same
     * holds for clicks.
     */
    override fun onNotificationMessageArrived(context: Context, message: GTNotificationMessage?) {
        val notification = message?.toPushNotification()
        logger.v(tag, "onNotificationMessageArrived :: notification = $notification")
        PushEventDispatcher.instance
            .onNotificationArrived(PushServiceType.GETUI, notification)
    }

    override fun onNotificationMessageClicked(context: Context, message: GTNotificationMessage?) {
        val notification = message?.toPushNotification()
        logger.v(tag, "onNotificationMessageClicked :: notification = $notification")
        PushEventDispatcher.instance
            .onNotificationClicked(PushServiceType.GETUI, notification)
    }

    /**
     * The clientId is forwarded as is, even when null, with a label marking it as coming from the
     * Getui receive callback.
     */
    override fun onReceiveClientId(context: Context, clientId: String?) {
        logger.info(tag, "onReceiveClientId :: clientId = $clientId", true)
        PushEventDispatcher.instance
            .onClientId(PushServiceType.GETUI, clientId, "getui-receiveId")
    }

    override fun onReceiveCommandResult(context: Context, cmdMessage: GTCmdMessage?) {
        logger.v(tag, "onReceiveCommandResult :: action = ${cmdMessage?.action}")
    }

    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage?) {
        msg?.run {
            // Missing ids become empty strings, so the feedback call, the logs and PushData all
            // get non-null values; for example, a null taskId is sent as an empty string.
            val taskId = this.taskId ?: ""
            val messageId = this.messageId ?: ""
            val cid = this.clientId ?: ""
            val data = this.payload

            // report the message as received to the Getui SDK
            val sendFeedbackMessage = PushManager.getInstance()
                .sendFeedbackMessage(this@MlGTService, taskId, messageId, 90001)

            // Feedback is sent before the payload is checked, so a message with no payload is
            // still acknowledged.
            logger.v(
                tag,
                "onReceiveMessageData :: messageId = $messageId, taskId = $taskId, " +
                        "cid = $cid, sendFeedbackMessage.ret = $sendFeedbackMessage"
            )

            if (data != null) {
                // The bytes are decoded with the charset from CharsetHolder rather than the
                // platform default.
                val message = String(data, CharsetHolder.charset)
                logger.info(
                    tag,
                    "onReceiveMessageData :: messageId = $messageId, taskId = $taskId, " +
                            "cid = $cid, message = $message",
                    true
                )
                PushEventDispatcher.instance
                    .onMessageReceived(PushServiceType.GETUI, PushData.factory.create(message, messageId, taskId))
            } else {
                // A null payload is only logged, and nothing reaches the dispatcher for that
                // message.
                logger.warn(
                    tag,
                    "onReceiveMessageData :: messageId = $messageId, taskId = $taskId, " +
                            "cid = $cid, error : data is null",
                    true
                )
            }

        } ?: logger.w(tag, "onReceiveMessageData :: error, empty message!")
    }

    override fun onReceiveOnlineState(context: Context, online: Boolean) {
        logger.v(tag, "onReceiveOnlineState :: ${if (online) "online" else "offline"}")
    }

    override fun onReceiveServicePid(context: Context, pid: Int) {
        logger.v(tag, "onReceiveServicePid :: pid = $pid")
    }

    /**
     * It is declared as a member extension, so it can be used only inside this service; every null
     * field maps to an empty string, so the PushNotification never holds null text.
     */
    fun GTNotificationMessage.toPushNotification(): PushNotification {
        return PushNotification(
            MessageIdentity(messageId = this.messageId ?: "", taskId = this.taskId ?: ""),
            this.title ?: "",
            this.content ?: "",
            this.url ?: "",
            this.intentUri ?: ""
        )
    }
}
