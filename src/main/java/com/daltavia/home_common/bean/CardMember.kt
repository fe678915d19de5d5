/*
 * A member shown on a home swipe card: id, recommendation ids and, when the member is in a room,
 * the room's live status.
 */
package com.daltavia.home_common.bean

import java.io.Serializable

class CardMember : Serializable {
    var id: String? = null
    var member_id: String? = null
    var uid: Long = 0
    var recomId: String? = null
    var exp_id: String? = null
    var is_vip: Boolean = false
    var live_status: CardLiveStatus? = null
    /** 1 online, 2 away, 3 offline, 0 unknown. */
    var online: Int = 0

    /** The online code as the tracking text: online, leave, offline, or empty when unknown. */
    fun getOnlineState(): String = when (online) {
        1 -> "online"
        2 -> "leave"
        3 -> "offline"
        else -> ""
    }

    /** Where the member is live: scene type and id, a short text, the room mode and recommendation id. */
    class CardLiveStatus : Serializable {
        var scene_type: String? = null
        var scene_id: String? = null
        var simple_desc: String? = null
        var is_live: Boolean = false
        var mode: Int? = null
        var recom_id: String? = null
    }
}
