/*
 * Sends either a file upload or plain content as the "meta[content]" part, and a file that is set
 * always takes precedence over content.
 */
package com.daltavia.ui.message.center.message

import messaging.MessageParam
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 上传文件的消息实现类
 */
open class FileMessage(messageParam: MessageParam) : BaseMessage(messageParam) {

    override fun send() {
        // A file becomes a part that carries the file's name and a request body built from it;
        // otherwise content becomes a plain form field. If both are null, innerSend still runs
        // with a null part.
        val multipartBody = if (messageParam.file != null) {
            messageParam.file?.let {
                it.asRequestBody("multipart/form-data".toMediaTypeOrNull()).let { fileBody ->
                    MultipartBody.Part.createFormData(
                        "meta[content]",
                        it.name, fileBody
                    )
                }
            }
        } else {
            messageParam.content?.let {
                MultipartBody.Part.createFormData("meta[content]", it)
            }
        }
        innerSend(multipartBody)
    }
}
