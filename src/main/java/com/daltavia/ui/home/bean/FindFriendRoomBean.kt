/*
 * A room in the find-friend room lists: its id, name, category and recommendation id, the label
 * image and how many are online, its host member and guests. The category names the room's kind:
 * good_voice (voice PK), ktv and chat (small-team audio), cp_room (audio), makefriend_openly and
 * video_hall (video PK), makefriend_many (seven-person room), video_room (video room).
 */
package com.daltavia.ui.home.bean

import com.daltavia.ui.me.bean.V2Member
import java.io.Serializable

open class FindFriendRoomBean : Serializable {
    var room_id: String? = null
    var room_name: String? = null
    var category: String? = null
    var recom_id: String? = null
    var label_url: String? = null
    var online_num: Int = 0
    /** The room's host. */
    var member: V2Member? = null
    /** Members on the room's other seats. */
    var guest_list: ArrayList<V2Member>? = null
    /** The PK room type handed to the room on entry. */
    var room_type: String? = null
    var expId: String? = null
    var seven_angel_record_id: Int? = null
    var cupid_id: String? = null
    var tag_name: String? = null
    var is_lock: Boolean = false
    /** The room card's picture. */
    var backend_url: String? = null
    /** "title·rank" of a ranked room, shown as a top-N badge. */
    var topN_content: String? = null
    var advantage_tag: String? = null
    /** 1 when the room takes K-song requests. */
    var ksong_apply: Int = 0
    /** The host's relation to the member (friend, followed, ...). */
    var relation_tag: String? = null
    /** The card's frame: a picture or an effect. */
    var border_style: com.obrovan.core.liveroom.repo.datasource.server.response.BackgroundThemeBean? = null

    fun isAudioType(): Boolean = category in AUDIO_CATEGORIES

    /** The voice PK room, opened as a PK live room. */
    fun isPk(): Boolean = category == "good_voice"

    fun isKtv(): Boolean = category == "ktv"

    fun isPkVideo(): Boolean = category == "makefriend_openly" || category == "video_hall"

    fun isMakeFriendMany(): Boolean = category == "makefriend_many"

    fun isVideoRoom(): Boolean = category == "video_room"

    companion object {
        private val AUDIO_CATEGORIES = setOf("good_voice", "ktv", "chat", "cp_room")
    }
}
