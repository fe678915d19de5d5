/*
 * One entry of the live-room row above the conversation list: a live or hall room, or the
 * "people I like" entry with its unread and like counts.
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
    var isAudioHall: Boolean = false
)
