/*
 * Sends its content string as the "meta[content]" form field through innerSend; when content is
 * null, no request is made.
 */
package com.daltavia.ui.message.center.message

import messaging.MessageParam
import okhttp3.MultipartBody

class TakeGiftPropsMessage(messageParam: MessageParam) : BaseMessage(messageParam) {

    override fun send() {
        messageParam.content?.let {
            MultipartBody.Part.createFormData("meta[content]", it)
        }?.let {
            innerSend(it)
        }
    }
}
