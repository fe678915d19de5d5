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
}
