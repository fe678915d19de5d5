/*
 * Sends GIF content as the "meta[content]" form field; null content means no request and no
 * callbacks.
 */
package com.daltavia.ui.message.center.message

import messaging.MessageParam
import okhttp3.MultipartBody

class GifMessage(messageParam: MessageParam) : BaseMessage(messageParam) {

  override fun send() {
    messageParam.content?.let {
      MultipartBody.Part.createFormData("meta[content]", it)
    }?.let {
      innerSend(it)
    }
  }
}
