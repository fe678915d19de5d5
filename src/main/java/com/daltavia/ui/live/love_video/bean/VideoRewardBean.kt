/*
 * The video-room reward task sent by IM: how it is shown (displayStyle 1 inline timer, else the
 * reward panel), its type (2 bonus cards, else video experience cards), the card counts and the
 * tasks. Each task has a description and a time window in epoch milliseconds; status 1 marks a
 * task the server has already counted as done.
 */
package com.daltavia.ui.live.love_video.bean

import java.io.Serializable

data class VideoRewardBean(
    val displayStyle: Int = 0,
    val type: Int = 0,
    val bonusCardCount: Int = 0,
    val videoCardCount: Int = 0,
    val tasks: List<Task>? = null
) : Serializable {
    data class Task(
        val description: String? = null,
        val startTime: Long = 0L,
        val endTime: Long = 0L,
        val status: Int = 0,
        /** 1: a task that runs while the call goes on (its description is shown), else a countdown. */
        val ongoing: Int = 0
    ) : Serializable
}
