/*
 * One live room of a category page (v3/new_video_rooms/live_list).
 */
package com.daltavia.ui.message.bean

data class SyriVelChildItemBean(
    var room_id: String? = null,
    var live_id: String? = null,
    var name: String? = null,
    var cover_url: String? = null,
    var mode: String? = null
)
