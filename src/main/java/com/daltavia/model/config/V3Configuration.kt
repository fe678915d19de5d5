/*
 * The server's v3 configuration (ApiService v3 config, cached in ConfigHolder). Maps keyed by a
 * fixed app key hold raw remote values that callers parse themselves.
 */
package com.daltavia.model.config

import com.daltavia.model.config.harmony.HarmonyOsConfig

class V3Configuration {
    var harmony_os_config: HarmonyOsConfig? = null
    var vest_app_channel_review_switch: Map<String, Map<String, Any?>>? = null
    var vest_app_market_config: Map<String, Map<String, Any?>>? = null
    var gift_limit_setting: GiftLimitSetting? = null
    /** Chat sources in which gifts are hidden. */
    var chat_source_hidden_gifts: List<Int>? = null
    /** 1 hides the pay-to-add-friend action on the chat page. */
    var remove_pay_to_add_friends: Int? = null

    class GiftLimitSetting {
        var gift_limit_user_side_enabled: Boolean? = null
        var gift_limit_setpage_url: String? = null
    }

    var three_room_traffic_card_audience_style: threeRoomTrafficCardAudienceStyle? = null
    var three_room_traffic_card_audience_style_test_group: threeRoomTrafficCardAudienceStyle? = null

    /** Texts of the traffic-card description dialog; an empty one keeps the layout's own text. */
    class threeRoomTrafficCardAudienceStyle {
        var traffic_card_desc1: String? = null
        var traffic_card_desc2: String? = null
        var pay_matching_desc: String? = null
        var traffic_card_desc_title: String? = null
        var matching_desc_title: String? = null
    }

    /** Effect backgrounds of video rooms: the gift backgrounds and, per room mode, whether they apply. */
    var bg_gift_resource_settings: BgGiftResourceSettings? = null

    class BgGiftResourceSettings {
        var bg_gifts: List<BgGift>? = null
        /** Room mode (as text) to button mode; 0 turns the effect background off for that mode. */
        var button_modes: Map<String, Int>? = null

        /** Button mode of a room mode; a mode the map lacks keeps the effect on (1). */
        fun getButtonMode(mode: Int): Int = button_modes?.get(mode.toString()) ?: 1
    }

    class BgGift {
        var whole_background: String? = null
    }
}
