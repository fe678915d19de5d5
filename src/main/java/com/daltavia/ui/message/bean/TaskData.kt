/*
 * The chat task as the chat screen shows it (taken from TaskResponse).
 */
package com.daltavia.ui.message.bean

data class TaskData(
    val taskProgress: String?,
    val task_desc: String?,
    val countdownTime: Long,
    val task_status: Int,
    val list: List<String>?
)
