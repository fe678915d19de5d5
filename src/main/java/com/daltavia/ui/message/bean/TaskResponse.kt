/*
 * The chat task of a conversation (v3/chat/get_mx_msg_task): progress text, description, the
 * seconds left, its status (1 new, 2 waiting for a reply, 3 expired), the task lines, and, once
 * finished, the message that finished it with its reward.
 */
package com.daltavia.ui.message.bean

data class TaskResponse(
    val taskProgress: String? = null,
    val task_desc: String? = null,
    val countdownTime: Long = 0L,
    val task_status: Int = 0,
    val list: List<String>? = null,
    val task_finish_msg_id: String? = null,
    val task_reward: String? = null
)
