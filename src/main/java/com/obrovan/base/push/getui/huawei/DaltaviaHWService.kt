/*
 * Receives Huawei HMS push callbacks in a service, logs each one, and passes data messages and new
 * tokens to PushEventDispatcher under PushServiceType.HUAWEI. The same messages and tokens are
 * then handed to a Getui HmsPushMessageService instance, so both paths see them. Delivery, send
 * and token errors, along with the bundle overloads, are only logged.
 */
package com.obrovan.base.push.getui.huawei

import dispatch.PushEventDispatcher

import android.os.Bundle

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.igexin.sdk.HmsPushMessageService
import com.obrovan.base.push.bean.PushData
import com.obrovan.base.push.constant.PushServiceType

import log.logger

class DaltaviaHWService : HmsMessageService() {
    @JvmField
    val tag = DaltaviaHWService::class.java.simpleName

    /**
     * One instance is created per service instance; onMessageReceived and the single-argument
     * onNewToken forward to it after dispatching.
     */
    @JvmField
    val hmsPushService = HmsPushMessageService()

    override fun onCreate() {
        super.onCreate()
        logger.d(tag, "onCreate()")
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.d(tag, "onDestroy()")
    }

    override fun onMessageDelivered(msgId: String?, exception: Exception?) {
        super.onMessageDelivered(msgId, exception)
        logger.v(tag, "onMessageDelivered :: msgId = $msgId\nexception = $exception")
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        logger.v(
            tag,
            "onMessageReceived :: messageId = ${message?.messageId}, type = " +
                    "${message?.messageType}, data = ${message?.data}"
        )

        // Null message fields become empty strings and the task id is always empty; dispatch
        // happens even when message is null.
        PushEventDispatcher.instance.onMessageReceived(
            PushServiceType.HUAWEI,
            PushData.factory.create(message?.data ?: "", message?.messageId ?: "", "")
        )

        hmsPushService.onMessageReceived(message)
    }

    override fun onMessageSent(msgId: String?) {
        super.onMessageSent(msgId)
        logger.v(tag, "onMessageSent :: msgId = $msgId")
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        logger.v(tag, "onNewToken :: token = $token")
        // Only a non-null token is dispatched, yet the next call forwards the token even when it
        // is null.
        token?.run {
            PushEventDispatcher.instance
                .onClientId(PushServiceType.HUAWEI, token, "huawei-newToken")
        }

        hmsPushService.onNewToken(token)
    }

    override fun onSendError(msgId: String?, exception: Exception?) {
        super.onSendError(msgId, exception)
        logger.e(tag, "onSendError :: msgId = $msgId\nexception = $exception")
    }

    override fun onTokenError(exception: Exception?) {
        super.onTokenError(exception)
        logger.e(tag, "onTokenError :: exception = $exception")
    }

    override fun onTokenError(exception: Exception?, bundle: Bundle?) {
        super.onTokenError(exception, bundle)
        logger.e(tag, "onTokenError :: exception = $exception\nbundle -> $bundle")
    }

    /**
     * This overload neither dispatches nor forwards the token; only the single-argument onNewToken
     * does.
     */
    override fun onNewToken(token: String?, bundle: Bundle?) {
        super.onNewToken(token, bundle)
        logger.v(tag, "onNewToken :: token = $token\nbundle -> $bundle")
    }
}
