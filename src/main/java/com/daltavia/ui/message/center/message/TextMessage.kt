/*
 * Posts plain text content as the "meta[content]" form field; null content skips the request and
 * every callback.
 */
package com.daltavia.ui.message.center.message

import messaging.MessageParam
import okhttp3.MultipartBody

class TextMessage(messageParam: MessageParam) : BaseMessage(messageParam) {

  override fun send() {
    messageParam.content?.let {
      MultipartBody.Part.createFormData("meta[content]", it)
    }?.let {
      innerSend(it)
    }
  }

}
