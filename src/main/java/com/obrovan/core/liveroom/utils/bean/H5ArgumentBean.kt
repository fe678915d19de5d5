/*
 * The room's context a live-room web page is opened with (H5UrlUtil adds each set field to the
 * page's query under its own name): the cupid (presenter), the old and new room ids, the live, the
 * IM chat room, the scene (three_audio, three_video_private, three_video_public) and the room mode.
 */
package com.obrovan.core.liveroom.utils.bean

class H5ArgumentBean {
    var cupidId: String? = null
    var room_id: String? = null
    var new_room_id: String? = null
    var live_id: String? = null
    var chat_room_id: String? = null
    var scence: String? = null

    /** Sets scence, as the room chat's single-team button writes it. */
    @JvmName("putScence")
    fun setScence(value: String?) {
        scence = value
    }
    var mode: String? = null

    /** The set fields as query parameters, cupidId as cupid_id. */
    fun toParams(): Map<String, String> = linkedMapOf(
        "cupid_id" to cupidId, "room_id" to room_id, "new_room_id" to new_room_id, "live_id" to live_id,
        "chat_room_id" to chat_room_id, "scence" to scence, "mode" to mode,
    ).filterValues { !it.isNullOrEmpty() }.mapValues { it.value!! }
}
