/*
 * How far sending a greeting group to a chat has gone (v3/chat/get_hello_group_schedule).
 */
package com.daltavia.ui.message.editcall.bean

data class SendCallScheduleResponse(
    var group_id: Long = 0,
    var status: Int = 0
)
