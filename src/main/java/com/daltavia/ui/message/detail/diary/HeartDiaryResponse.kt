/*
 * The heart-diary float of a chat (v3/tasks/impressed_diary_show): whether it shows, whether the
 * diary with this member is open, its id (the H5 page opens it) and the lines the float rolls.
 */
package com.daltavia.ui.message.detail.diary

data class HeartDiaryResponse(
    var is_show: Boolean = false,
    var is_open: Boolean = false,
    var diary_id: String? = null,
    var rolling_text: List<String>? = null
)
