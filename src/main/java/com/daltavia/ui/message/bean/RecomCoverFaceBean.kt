/*
 * One masked-ball recommendation cover (v3/masked_ball/rec_list).
 */
package com.daltavia.ui.message.bean

data class RecomCoverFaceBean(
    var room_id: String? = null,
    var avatar_url: String? = null,
    var nickname: String? = null,
    var mode: String? = null,
    /** 2 a small-team room, 11 a running team challenge (opens the ranking page). */
    var room_type: Int? = null
)
