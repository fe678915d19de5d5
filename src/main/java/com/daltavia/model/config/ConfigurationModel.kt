/*
 * The app's base server configuration (ApiService configuration), with the config-added part
 * attached by ConfigLoader and stored under the "configuration" preference.
 */
package com.daltavia.model.config

import base.BaseModel

class ConfigurationModel : BaseModel() {
    /** Rose price text of a private video blind-date room (the invite pop-up's subtitle). */
    var private_video_room_rose_desc: String? = null
    /** Roses a minute of a private video room (the invitation card's price). */
    var private_video_room_rose_v2: Int = 0
    /** 1: a member on a normal audience mic of the current video room gets no system invite pop-ups. */
    var audience_mic_ignore_system_invite: Int = 0
    /** 1: taking a video mic needs real-name authentication. */
    var video_mic_real_name_auth: Int = 0

    fun requireRealNameAuthForVideoMic(): Boolean = video_mic_real_name_auth == 1
    /** Picture capture settings per room kind (RtcPictureProcessor). */
    var rtc_collect_picture_config_new: com.daltavia.ui.live.base.model.RtcPictureConfig? = null
    /** Roses a friend request costs; 0 or less means adding a friend is free of roses. */
    var friend_request_rose_count: Int = 0
    /** true: a non-VIP member's add-friend tap in a chat opens the friend card dialog first. */
    var show_modal: Boolean = false

    /** The education options offered on the base-info screen. */
    var educations: List<com.obrovan.core.common.bean.Option>? = null

    /** Customer service phone shown on the pay result screens. */
    var operator_phone: String? = null

    /** The label icons a conversation row may show by id (mLabelShow): each a square icon of width dp. */
    var conversation_user_tag: List<ConversationUserTag>? = null

    class ConversationUserTag {
        var tag_id: Int? = null
        var url: String? = null
        var width: Int? = null

        /** An entry can be drawn only with its id, icon and size. */
        fun isComplete(): Boolean = tag_id != null && !url.isNullOrEmpty() && (width ?: 0) > 0
    }

    /** Whether the configuration marks the user as a matchmaker (cupid); Java reads isMatchmaker(). */
    var isMatchmaker: Boolean = false

    var configurationAdded: ConfigurationAdded? = null

    /** 1 (or unset): room list cards without a guest show the default avatar; 0: a placeholder. */
    var video_room_list_default_avatar: Int? = null

    /** 1: live rooms read their room from the container's own data source. */
    var live_room_local_data_source: Int = 0

    /** Debounce (ms) before swiping between live rooms is turned back on; 0 or less: no limit. */
    var live_room_scroll_limit_time: Long = 0L

    /** 1: switching live rooms clears every old room fragment, not only the current one. */
    var live_room_container_clear_all: Int = 0

    /** Roses that ending a sweetheart (CP) relation costs; 0 means it is free. */
    var remove_sweetheart_rose_count: Int = 0

    /** The image cards of the "me" tab. */
    var me_img_items_config: List<MeImgItemConfig>? = null

    /** The small-team (family) entry test: whether the message tab's entry opens the join page, and its label. */
    var solidify_family_test_setting: SolidifyFamilySetting? = null

    /** The provinces a member may pick, with the server's location ids. */
    var provinces: List<Province>? = null

    class Province {
        var name: String = ""
        var location_id: Int = 0
    }

    class SolidifyFamilySetting {
        var im_entry_open: Boolean = false
        var im_entry_title: String? = null
    }

    /** Whether real-name authentication also asks for a face check (null = yes). */
    var realname_face: Boolean? = null

    /** The profile editor's choices: ages and heights to pick from, the attribute maps (code to name), professions by category. */
    var ages: List<Int>? = null
    var height: List<Int>? = null
    var attrs: MemberAttrs? = null
    var profession: Map<String, List<Map<String, Any?>>>? = null

    class MemberAttrs {
        var education: Map<String, String>? = null
        var salary: Map<String, String>? = null
        var marriage: Map<String, String>? = null
        var living_condition: Map<String, String>? = null
    }
}
