/*
 * One entry of the live-room row above the conversation list: a live or hall room, or the
 * "people I like" entry with its unread and like counts. type names the entry's kind (small
 * team, say hello, liked me, someone nearby, recent visitor, video blind date; rooms have none).
 */
package com.daltavia.ui.message.bean

import com.obrovan.data.message.bean.Member

data class ConversationTopLiveBean(
    var member: Member? = null,
    var tag: String? = null,
    var conversation_id: String? = null,
    var recom_id: String? = null,
    var unread_count: Int? = null,
    var like_count: Int? = null,
    var room_id: String? = null,
    var mode: String? = null,
    var isFamilyHall: Boolean = false,
    var isUnionHall: Boolean = false,
    var isAudio: Boolean = false,
    var isAudioHall: Boolean = false,
    var live_id: String? = null,
    var type: String? = null
) {
    fun isSyriVel(): Boolean = type == "small_team"

    fun isSayHello(): Boolean = type == "say_hello"

    fun isLikeMe(): Boolean = type == "be_liked"

    fun isSomeoneNearby(): Boolean = type == "someone_nearby"

    fun isRecentVisitor(): Boolean = type == "recent_visitor"

    fun isVideoBlindDate(): Boolean = type == "video_blind_date"
}
