/*
 * Receives Honor push SDK callbacks, calls the superclass first, and then forwards each data
 * message and token to PushEventDispatcher under PushServiceType.HONOR.
 */
package com.obrovan.base.push.getui.honor

import dispatch.PushEventDispatcher

import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg
import com.obrovan.base.push.bean.PushData
import com.obrovan.base.push.constant.PushServiceType

import log.logger

class HonorPushService : HonorMessageService() {
    @JvmField
    val tag = HonorPushService::class.java.simpleName

    override fun onMessageReceived(msg: HonorPushDataMsg?) {
        super.onMessageReceived(msg)
        logger.v(
            tag,
            "onMessageReceived :: messageId = ${msg?.msgId}, type = ${msg?.type} content = ${msg?.data}"
        )
        // msgId is turned into a String; a null msg still dispatches, with null data and an empty
        // id, and the task id is always empty.
        PushEventDispatcher.instance
            .onMessageReceived(
                PushServiceType.HONOR,
                PushData.factory.create(msg?.data ?: "", msg?.msgId?.toString() ?: "", "")
            )
    }


    override fun onNewToken(pushToken: String?) {
        super.onNewToken(pushToken)
        logger.v(tag, "onNowToken :: pushToken = $pushToken")
        // A null token is sent as an empty string rather than skipped.
        PushEventDispatcher.instance
            .onClientId(PushServiceType.HONOR, pushToken ?: "", "honor-onNewToken")
    }
}
