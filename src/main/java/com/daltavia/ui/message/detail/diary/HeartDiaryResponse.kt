/*
 * The heart-diary prompt of a chat (v3/tasks/impressed_diary_show).
 */
package com.daltavia.ui.message.detail.diary

data class HeartDiaryResponse(
    var show: Boolean = false,
    var title: String? = null,
    var jump_url: String? = null
)
