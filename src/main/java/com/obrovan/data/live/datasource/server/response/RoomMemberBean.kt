/*
 * A member of a live room as the room endpoints list it: member id, nickname, avatar, sex (0 male,
 * 1 female) and age, the mic seat number and seat type ("video", "audio", "audience_audio"), the
 * seat's status and whether its mic is muted; the audience-mic merge renumbers and retypes entries.
 */
package com.obrovan.data.live.datasource.server.response

import java.io.Serializable

class RoomMemberBean : Serializable {
    var id: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var sex: Int = 0
    var age: Int = 0
    var mic_id: Int = 0
    var mic_type: String? = null
    var mic_status: Int = 0
    var mute: Boolean = false
    /** The room owner's cupid (matchmaker) flags, copied onto the owner's seat. */
    var is_matchmaker: Boolean = false
    var is_white_cupid: Int = 0

    /** The member as room tracking events list them: id, mic and mic type. */
    val reportInfo: String
        get() = "$id:$mic_id:$mic_type"
}
