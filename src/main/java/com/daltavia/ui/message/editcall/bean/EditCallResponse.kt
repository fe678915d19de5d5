/*
 * One greeting ("hello") group being edited (v3/chat/hello_group_detail).
 */
package com.daltavia.ui.message.editcall.bean

data class EditCallResponse(
    var group_id: Long = 0,
    var title: String? = null,
    var hello_detail: List<String>? = null
)
