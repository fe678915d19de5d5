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

    var nickname: String? = null
    var avatar_url: String? = null
    /** 0 male, 1 female (as the member beans count it). */
    var sex: Int = 0
    var age: Int? = null
    var height: Int? = null
    var hometown: String? = null
    var monologue: String? = null
    /** The last-active text the server words itself (shown when the online A/B group asks for it). */
    var active: String? = null
    /** The member's A/B group for the card's online text. */
    var group: Int? = null
    var current_location: Location? = null
    var ab_position: Position? = null
    var creator_label: CreatorLabel? = null
    var video_auth: VideoAuth? = null
    var labels: List<Label>? = null
    var detail: Detail? = null
    var members_tags: List<Tag>? = null
    var gifts: List<ReceivedGift>? = null
    /** Set once the member's full record (v3/members/info) has been bound, so it is fetched once. */
    var isDetailInfo: Boolean = false

    fun isMale(): Boolean = sex == 0

    /** City and district, e.g. "杭州 西湖区" (either may be missing). */
    fun getLocationWithDistrict(): String =
        listOfNotNull(current_location?.city, current_location?.district).filter { it.isNotEmpty() }.joinToString(" ")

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

        fun containsSimpleDesc(text: String): Boolean = simple_desc?.contains(text) == true
    }

    class Location : Serializable {
        var province: String? = null
        var city: String? = null
        var district: String? = null
        /** Metres to the member, as text. */
        var distance: String? = null
    }

    /** Where the member is, as the server words it: the place and the text shown on the card. */
    class Position : Serializable {
        @JvmField var position: String? = null
        @JvmField var position_desc: String? = null

        fun getPosition(): String? = position

        fun getPositionDesc(): String? = position_desc
    }

    class CreatorLabel : Serializable {
        var is_excellent_creator: Boolean = false
        var label_text: String? = null
    }

    class VideoAuth : Serializable {
        var status: String? = null

        fun checkStatus(expected: String): Boolean = status == expected
    }

    class Label : Serializable {
        var value: String? = null
    }

    class Detail : Serializable {
        var profession: String? = null
        var education: String? = null
        var university: String? = null
        var marriage: String? = null
        var salary: String? = null
        var living_condition: String? = null
    }

    class Tag : Serializable {
        var tag_name: String? = null
    }

    /** A gift the member received: its icon and how many. */
    class ReceivedGift : Serializable {
        var icon_url: String? = null
        var count: Int = 0
    }
}
