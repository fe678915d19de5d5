/*
 * The private-room reward chest task that the LIVE_PRIVATE_TASK_NOTICE IM message carries: the
 * presenter (cupid) and the member the task is for, and the chest steps of the task (each with its
 * process id and status; 3 once opened). lastUpdateTime is set locally when the notice arrives.
 */
package com.daltavia.live_match_task.bean

data class RewardChestTask(
    val cupid: String? = null,
    val memberId: String? = null,
    val tasks: List<Task>? = null,
    val lastUpdateTime: Long = 0L,
) {
    data class Task(
        val process_id: String? = null,
        val status: Int = 0,
    )
}
