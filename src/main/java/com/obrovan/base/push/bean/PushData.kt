/*
 * A raw push as a vendor SDK hands it over: the payload text plus the vendor's message and task
 * ids. message is the payload read as a PushMsg (null when the payload is not a push message).
 */
package com.obrovan.base.push.bean

import com.daltavia.ui.message.bean.PushMsg
import com.google.gson.Gson

class PushData(val payload: String, val messageId: String, val taskId: String) {

    val message: PushMsg? by lazy {
        try {
            Gson().fromJson(payload, PushMsg::class.java)
        } catch (e: Exception) {
            null
        }
    }

    class Factory {
        fun create(payload: String, messageId: String, taskId: String) = PushData(payload, messageId, taskId)
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
