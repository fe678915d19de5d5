/*
 * Sends text whose content first goes through CacheHelper.encrypt, then is posted as the
 * "meta[content]" form field.
 */
package com.daltavia.ui.message.center.message

import cipher.CacheHelper
import messaging.MessageParam
import okhttp3.MultipartBody

class CipherTextMessage(messageParam: MessageParam) : BaseMessage(messageParam) {

  /**
   * If content or the encrypted result is null, nothing is sent and no callback fires.
   */
  override fun send() {
    messageParam.content?.let {
      CacheHelper.encrypt(it)
    }?.let {
      MultipartBody.Part.createFormData("meta[content]", it)
    }?.let(::innerSend)
  }

}
