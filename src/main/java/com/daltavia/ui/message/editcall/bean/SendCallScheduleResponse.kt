/*
 * How far sending a greeting group to a chat has gone (v3/chat/get_hello_group_schedule).
 */
package com.daltavia.ui.message.editcall.bean

data class SendCallScheduleResponse(
    var group_id: Long = 0,
    var status: Int = 0,
    /** The group's name and how many of its greetings are sent of how many it needs. */
    var name: String? = null,
    var sended_hello_num: Int? = null,
    var need_hello_num: Int? = null
)
