/*
 * The stored address of an uploaded greeting file (v3/chat/hello_upload_file).
 */
package com.daltavia.ui.message.editcall.bean

data class UploadFileResponse(
    var url: String? = null
)
