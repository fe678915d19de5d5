/*
 * The server's v3 configuration (ApiService v3 config, cached in ConfigHolder). Maps keyed by a
 * fixed app key hold raw remote values that callers parse themselves.
 */
package com.daltavia.model.config

import com.daltavia.model.config.harmony.HarmonyOsConfig

class V3Configuration {
    /** Roses a PK room mic costs: video first, then the audio mic of a hall, then of a PK room. */
    var pk_room_video_mic_rose: List<Int>? = null
    /** The PK room's magic emojis: whether they are on, and the list. */
    var masked_magic_emoji_open: Boolean? = null
    var masked_magic_emoji: MaskedMagicEmojiBean? = null
    /** The chat's value services (paid read receipts, chat backgrounds, bubbles): 1 in switch turns one on. */
    var chat_for_pay_function_switch: ChatForPayFunctionSwitch? = null

    class ChatForPayFunctionSwitch {
        var switch: Switch? = null

        class Switch {
            var read: Int? = null
            var background: Int? = null
            var bubble: Int? = null
        }
    }
    /** The paid-social switch's name and the toasts after opening (status 0) or closing it. */
    var pay_social_switch_toast: PaySocialSwitchToast? = null

    class PaySocialSwitchToast {
        var pay_social_name: String? = null
        var open_toast: String? = null
        var close_toast: String? = null
    }
    /** Minutes a fetched gift list is kept (GiftListCache); 0 or absent keeps none. */
    var gift_list_cache_time: Int? = null
    /** Matching rooms: android_open 1 reports, every time_interval seconds, the later rooms' owners to filter out. */
    var filter_preroom_setting: FilterPreroomSetting? = null

    class FilterPreroomSetting {
        var android_open: Int = 0
        var time_interval: Int? = null
    }
    /** The notice the one-to-one room shows under its stage. */
    var love_video_room_notice: String? = null
    /** The sound the one-to-one match screen loops while waiting (an audio file's address). */
    var love_video_match_music: String? = null
    /** 1 records the one-to-one call in the background while the app is in the background. */
    var rtc_background_record_enable: Int? = null
    /** 1 turns a member's camera off while the screen is off in a one-to-one video call. */
    var background_stop_video: Int? = null

    fun backgroundStopVideo(): Boolean = background_stop_video == 1

    /** The friends dialog shows the conversation list with its sort menu and search (1 on). */
    var conversation_dialog_switch: Int = 0

    fun conversationDialogSwitch(): Boolean = conversation_dialog_switch == 1

    /** The relation system's switch (open 1: private one-to-one rooms show the chat entry). */
    var triggle_relation_system: TriggleRelationSystem? = null

    class TriggleRelationSystem {
        var open: Int? = null
    }
    /** Rose price of a private audio blind-date room and the minutes an audio / video experience card gives. */
    var private_audio_room_rose_desc: String? = null
    var audio_private_card_duration: String? = null
    var video_private_card_duration: String? = null
    /** 1: the room invite pop-up shows the room's live preview. */
    var dynamic_video_invite: Int = 0
    /** 1: a relation-line update in a relation room takes the own mic down. */
    var relations_operate_mic_schedule_and_income_switch: Int = 0
    /** Whether the push SDK uploads the vendor push token to the server (PushInitializer). */
    var upload_push_token: Boolean? = null
    /** The title a chat hint card shows for the AI assistant, by the member's sex. */
    var ai_chat_hint_tag_config: AiChatHintTagConfig? = null
    /** Conversation sources that came from the heart-beat match ("来自心动匹配"). */
    var chatMatch_sources: ChatMatchSources? = null

    class AiChatHintTagConfig {
        var male_ai_tag: String? = null
        var female_ai_tag: String? = null
    }

    class ChatMatchSources {
        var chat_sources: List<Int>? = null
    }
    /** Gold mic skins by challenge gift type: the open and closed mic icons and the mic effect. */
    var gold_mic_source: Map<String, GoldMicSource>? = null

    class GoldMicSource(val mic_open: String? = null, val mic_close: String? = null, val mic_effect: String? = null)
    /** Picture capture size and bitrate per room kind. */
    var rtc_collect_picture_config: com.daltavia.ui.live.base.model.RtcPictureConfig? = null
    /** Button texts of the system invite pop-up as JSON keyed by the last digit of member_id. */
    var system_pop_join_button_msg: String? = null

    var harmony_os_config: HarmonyOsConfig? = null
    /** The singles' medals, which web pages read as they come (get_singles_medal). */
    var new_singles_config: NewSinglesConfig? = null

    class NewSinglesConfig {
        var singles_medal: Any? = null
    }
    var vest_app_channel_review_switch: Map<String, Map<String, Any?>>? = null
    var vest_app_market_config: Map<String, Map<String, Any?>>? = null
    var gift_limit_setting: GiftLimitSetting? = null
    /** The wreath lottery gift (id 1000): the text shown in place of its price. */
    var wreath_lottery_setting_app: WreathLotterySetting? = null
    /** Chat sources in which gifts are hidden. */
    var chat_source_hidden_gifts: List<Int>? = null
    /** 1 hides the pay-to-add-friend action on the chat page. */
    var remove_pay_to_add_friends: Int? = null
    /** Visitor-record experiment group and the look-and-look page count (MemberOptUtil). */
    var visitor_record_expose_config: VisitorRecordExposeConfig? = null
    /** Seconds after an Alipay success within which a new agreement payment asks to confirm. */
    var ali_pay_limit_time: Int? = null
    /** The customer service phone the pay result page shows. */
    var operator_phone: String? = null
    /** 1: the pay result page keeps auto-renewing products to Alipay. */
    var pay_result_only_support_ali_pay: Int = 0
    /** VIP privileges, such as the free friend requests a week shown on the VIP banner. */
    var svip_config: SvipConfigBean? = null
    /** How the VIP cashier's agreement box starts: 0 ticked and hidden, 1 ticked, 2 unticked. */
    var buy_vip_agreement_select_setting: AgreementSelectSetting? = null
    /** Web page of the rose transaction records; empty opens the local consume list. */
    var rose_consume_detail_new: String? = null
    /** The one-cent first-pay banner of the rose page, for members of its group. */
    var first_pay_button_banner: FirstPayButtonBanner? = null
    /** The first-pay offer's tab shown first (0 to 2). */
    var first_pay_changePage: Int? = null
    /** The rose page's fallback banner image and its web page. */
    var pay_banner_url: PayBannerUrl? = null
    /** Seconds between automatic refreshes of the find-love room list (900 when absent). */
    var live_room_list_refresh_interval: Long? = null
    /** The moment cards' settings (MomentConfigProvider.getV3Config). */
    var moment_config: com.daltavia.feature.moment.common.bean.MomentV3Configuration? = null
    /** Preloading of the video room list: on/off, pages per request, rooms left that start the next. */
    var video_room_list_preload_config: VideoRoomListPreloadConfig? = null
    /** Image of the exclusive section's hint row in the video room list. */
    var private_experience_hint_url: String? = null
    /** Room entry: enter_im 1 joins the chat room with the room's own entry request. */
    var live_room_preload_config: LiveRoomPreloadConfig? = null
    /** The room categories whose video rooms show the KTV float label. */
    var video_ktv_config: List<String>? = null
    /** The props entrance of video rooms (on = 1 shows it). */
    var prop_setting: PropSetting? = null

    /** The lucky bag's title in the room chat. */
    var lucky_bag_config: LuckyBagConfig? = null
    /** The peach (single-team) sign-in and cupid pages the room chat opens. */
    var peach_config: com.obrovan.core.liveroom.ui.chat.bean.PeachConfigBean? = null

    class LuckyBagConfig {
        var im_title: String? = null
    }

    class LiveRoomPreloadConfig {
        var enter_im: Int? = null
    }

    class PropSetting {
        var on: Int? = null
    }

    class VideoRoomListPreloadConfig {
        var is_open: Int? = null
        var once_load_page: Int? = null
        var preload_item_count: Int? = null
    }

    class FirstPayButtonBanner {
        var group: String? = null
        var pay_banner: String? = null
        var h5_url: String? = null

        /**
         * True when the member belongs to the banner's group: a blank group means everybody,
         * else the group names the member's sex ("male" / "female").
         */
        fun isGroup(group: String?, context: android.content.Context?): Boolean {
            if (group.isNullOrBlank()) return true
            val member = com.daltavia.model.ext.ExtCurrentMember.mine(context)
            return group.split(",").map { it.trim() }.contains(if (member.isMale) "male" else "female")
        }
    }

    class PayBannerUrl {
        var imag_url_screen: String? = null
        var h5_url_screen: String? = null
        var imag_url: String? = null
        var h5_url: String? = null
    }

    /** Days an account waits in cancellation before it is removed (the close-account hint). */
    var logout_check_duration: Int? = null
    /** Guest mode of the login guide. */
    var home_config: HomeConfig? = null

    class HomeConfig {
        var enable_guest_mode: Boolean = false
    }

    /** Whether member creation sends the Android id. */
    var createMemberAndroidIdEnable: Boolean = false
    /** The liked-me entry's options: the bubble text shown over the messages tab. */
    var like_me_opt: LikeMeOpt? = null
    /** Which new members count as the new-member guide's target users. */
    var new_member_guide_strategy_config: NewMemberGuideStrategyConfig? = null

    /** 1v1 call settings: how often (ms) a match polls for its room (0: no polling). */
    var room_1v1_income_config: Room1v1IncomeConfig? = null

    class Room1v1IncomeConfig {
        var matching_check_room_status_interval: Long = 0
        /** Seconds after joining during which a paying guest cannot close the room (0: no lock). */
        var can_close_long: Long = 0
        /** True shows the income rules entrance in the room. */
        var show_income_rules_entrance: Boolean? = null
        /** Seconds after which an unanswered one-to-one call is cancelled. */
        var call_auto_cancel_long: Long? = null
    }

    /** 1v1 call timeouts (seconds): waiting for the partner to join, and after the partner went offline. */
    var joinOffline1v1RoomTimeout: JoinOffline1v1RoomTimeout? = null

    class JoinOffline1v1RoomTimeout {
        var joinRoomTimeout: Int = 10
        var offlineRoomTimeout: Int = 0
    }

    /** When a 1v1 call prompts the member to give a gift: the call seconds, per room kind and sex. */
    var gift_1v1_guide_give: Gift1v1GuideGive? = null

    class Gift1v1GuideGive {
        var audio_male: List<Int>? = null
        var audio_female: List<Int>? = null
        var video_male: List<Int>? = null
        var video_female: List<Int>? = null

        /** Whether second is one of the configured prompt seconds for this room kind and sex. */
        fun isSettingDuration(isAudio: Boolean, isMale: Boolean, second: Int): Boolean {
            val seconds = if (isAudio) {
                if (isMale) audio_male else audio_female
            } else {
                if (isMale) video_male else video_female
            }
            return seconds?.contains(second) == true
        }
    }

    /** Ids of the numbered switches that are on (app.utils.StringUtils.isEnabled). */
    var enabled_switch_ids: List<String>? = null

    /** The customer service addresses of the wallet pages (CustomerRepo). */
    var daltavia_h5_setting: DaltaviaH5Setting? = null

    class DaltaviaH5Setting {
        /** The customer service page's base address. */
        var wallet_matchmaker_service: String? = null
        /** 2: every member gets the server's dynamic link; 1: only matchmakers; else the base address. */
        var wallet_matchmaker_service_use_server_api: Int? = null
    }

    /** The PK room's matchmaker ranking pages: the meeting week ranking and the day ranking. */
    var meeting_day_and_week_ranking: DayAndWeekRanking? = null
    var day_and_week_ranking: DayAndWeekRanking? = null

    class DayAndWeekRanking {
        var day_ranking_url: String? = null
        var week_ranking_url: String? = null
    }

    /** The guard ranking's half-screen page (JumpUtils.openGuardRankWebView). */
    var guard_rank_setting: GuardRankSetting? = null

    class GuardRankSetting {
        var half_guard_url: String? = null
        /** The full guard-ranking H5 page (member detail header). */
        var guard_url: String? = null
        /** 1 when the guard ranking is shown (the seats' daily contribution badges). */
        var open: Int = 0

        fun isOpen(): Boolean = open == 1
    }

    /** open == 1 shows the VIP privilege dialog instead of the VIP purchase page. */
    var buy_vip_privilege: BuyVipPrivilege? = null

    class BuyVipPrivilege {
        var open: Int = 0
        /** 1 hides the VIP icons of the liked-me list from female members. */
        var like_open: Int = 0
        /** When the offer was created ("yyyy-MM-dd HH:mm:ss"); see BuyVipPrivilegeBean.isPayVip. */
        var create_time: String? = null
    }

    class LikeMeOpt {
        var bubbleMsg: String? = null
    }

    /**
     * The new-member guide strategy: when enabled, members registered within register_days are
     * its target users (they get the guides instead of the VIP prompts).
     */
    class NewMemberGuideStrategyConfig {
        var enable: Boolean = false
        var register_days: Int = 0

        companion object {
            @JvmStatic
            fun isTargetUser(context: android.content.Context?): Boolean {
                val config = com.daltavia.utils.ConfigHolder.getV3Configuration()?.new_member_guide_strategy_config
                    ?: return false
                return config.enable && com.daltavia.utils.PermissionUtils.isNewRegister(context, config.register_days)
            }
        }
    }

    class AgreementSelectSetting {
        var agreement_select_type: Int? = null
    }

    class VisitorRecordExposeConfig {
        var visitor_record_expose_exp: String? = null
        var lookandlook_page_count: Int? = null
    }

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

    /** The cp (family) room tab: who may see it and when its A/B test started. */
    var cpRoomConfig: CpRoomConfig? = null
    /** 1 shows the cp charts. */
    var cp_the_charts_switch: Int? = null
    /** 1 turns on the push utility of the notification dispatchers. */
    var push_util_switch: Int? = null
    /** Red envelopes: members whose id ends with an entry of the list get them, polled every red_envelope_time ms. */
    var red_envelope_config: RedEnvelopeConfig? = null

    class RedEnvelopeConfig {
        var red_envelope_list: List<String>? = null
        var red_envelope_time: Long? = null
    }

    /**
     * The cp room tab. It shows when switched on; the family A/B test covers members at least
     * the age limit old (the lower of the two limits, in years) who registered after the release
     * time (seconds).
     */
    /** Add-friend costs: the rose gift, the wealth threshold and the plan (member profile). */
    var apply_friend_gift: com.daltavia.ui.live.video.bean.ApplyFriendGift? = null

    /** The guest / cupid gift prompts: their texts, when they may show, and the guest's gifts. */
    var exclusive_send_gift_guidance: ExclusiveSendGiftGuidance? = null

    class ExclusiveSendGiftGuidance {
        var guest_alert_text: String? = null
        var guest_gifts: List<com.daltavia.ui.gift.bean.Gift>? = null
        var cupid_alert_text: String? = null
        var cupid_can_show_alert_private: Int = 0
        var cupid_can_show_alert_audio: Int = 0
    }
    /** 1 lets the host of the viewer's video room add friends for free. */
    var presenter_free_add_friend: Int? = null
    var pretty_number_config: PrettyNumberConfig? = null
    var noble_vip_client_new: com.daltavia.ui.me.bean.NobleVipClientBean? = null
    /** The noble banner of the pay screens: the roles it is shown to and its picture. */
    var noble_vip_client: com.daltavia.ui.me.bean.NobleVipClientBean? = null
    /** The hidden discount cards' banners: the pay source each scene's card is paid under. */
    var unvisible_banner: List<UnvisibleBanner>? = null

    class UnvisibleBanner {
        var scene_id: String? = null
        var pay_source: String? = null

        companion object {
            /** The pay source of the discount card shown in scene sceneId ("" when none is configured). */
            @JvmStatic
            fun getPaySource(sceneId: String?): String =
                com.daltavia.utils.ConfigHolder.getV3Configuration()?.unvisible_banner
                    ?.firstOrNull { it.scene_id == sceneId }?.pay_source.orEmpty()
        }
    }
    var new_year_challenge: NewYearChallenge? = null
    /** Official accounts' descriptions keyed by member id. */
    var police_mark: Map<String?, PoliceMark>? = null
    /** Page the talent badge on a member profile opens. */
    var talent_url: String? = null
    /** 1 shows the member's IP province on the profile. */
    var show_ip: Int? = null

    fun showIP(): Boolean = show_ip == 1

    /** The pretty-number badge: the host name shown and the page it opens. */
    class PrettyNumberConfig {
        var num_host: String? = null
        var h5_url: String? = null
    }

    class NewYearChallenge {
        /** True shows members' challenge medals next to their names. */
        var medal: Boolean = false
    }

    class PoliceMark {
        var desc: String? = null
    }

    class CpRoomConfig {
        var show: Boolean = false
        var tab_male_age_limit: Int = 0
        var tab_female_age_limit: Int = 0
        var family_ab_release_time: Long = 0
        var cpTabSub: List<CpRoomSubTab>? = null

        /** One CP room tab: its room mode (RoomMode value) and the name the server gives it. */
        class CpRoomSubTab {
            var tabMode: Int = 0
            var tabName: String? = null
        }

        fun isValidShow(): Boolean = show

        fun getTabMaleAgeLimit(): Int = tab_male_age_limit

        fun getTabFemaleAgeLimit(): Int = tab_female_age_limit

        fun getAbReleaseTime(): Long = family_ab_release_time

        /** True when a member born at birthdayMillis has reached the lower age limit today. */
        fun isValidAge(birthdayMillis: Long?): Boolean {
            if (birthdayMillis == null) return false
            val limit = minOf(tab_male_age_limit, tab_female_age_limit)
            val birth = java.util.Calendar.getInstance().apply { timeInMillis = birthdayMillis }
            val now = java.util.Calendar.getInstance()
            var age = now.get(java.util.Calendar.YEAR) - birth.get(java.util.Calendar.YEAR)
            val nowMonth = now.get(java.util.Calendar.MONTH)
            val birthMonth = birth.get(java.util.Calendar.MONTH)
            if (nowMonth < birthMonth || (nowMonth == birthMonth &&
                    now.get(java.util.Calendar.DAY_OF_MONTH) < birth.get(java.util.Calendar.DAY_OF_MONTH))) age--
            return age >= limit
        }

        /** True when the member registered (seconds) at or after the A/B release time. */
        fun isFamilyAbNewUsers(registerAtSeconds: Long): Boolean = registerAtSeconds >= family_ab_release_time
    }

    /** The bosom-friend bind invitation in rooms: minutes in a room before the dialog is asked for. */
    var live_bosom_friend_binding_config: LiveBosomFriendBindingConfig? = null

    class LiveBosomFriendBindingConfig {
        var dialog_show_time: Int? = null
    }

    /** Small-team rooms: 1 keeps a kicked diamonds member in the room (rejoined), the seconds between mic status checks. */
    var kicked_out_open: Int = 0
    var rtc_check_mic_status_time: Int? = null
    /** Public gift messages at or below this price are folded in the room chat; 0 folds none. */
    var video_gift_msg_fold_price: Int = 0
    /** 1 turns on the new chat-message (bullet comment) service in rooms. */
    var live_new_chat_msg: Int = 0
    /** Gifts kept out of the room chat: a sender below second_inlet_wealth (wealth) stays out for blind boxes and bags. */
    var gift_limit_black_list: GiftLimitBlackList? = null

    class GiftLimitBlackList {
        var second_inlet_wealth: Long = 0L
    }
    /** 1 lets a small team's sub leaders ban members from talking too. */
    var small_team_assistant_leader_ban_enabled: Int = 0
    @com.google.gson.annotations.SerializedName("is_small_team_refresh_cutsong_mic_state")
    var small_team_refresh_cutsong_mic_state: Int = 0
    @com.google.gson.annotations.SerializedName("is_small_team_show_honor_like")
    var small_team_show_honor_like: Int = 0

    /** 1 refreshes the member's own mic row when a cut song changes it. */
    fun is_small_team_refresh_cutsong_mic_state(): Int = small_team_refresh_cutsong_mic_state

    /** 1 shows a small team's honor and like rank upgrades. */
    fun is_small_team_show_honor_like(): Int = small_team_show_honor_like

    /** The new gravity level: while open, rooms show no gravity pop-up of their own. */
    var new_gravity_level: NewGravityLevel? = null

    class NewGravityLevel {
        @com.google.gson.annotations.SerializedName("is_open")
        var open: Boolean = false

        @get:JvmName("openFlag")
        val isOpen: Boolean get() = open

        fun isOpen(): Boolean = open
    }
    /** The me tab: seconds a cupid application waits, the TV play (drama) entry, the achievement entry,
     *  the rich-member entry, the family task entry and the configurable menu rows. */
    var apply_cupid_limit_time: String? = null
    var tv_play_config: TvPlayConfig? = null
    var achievementConfig: AchievementConfig? = null
    var rich_r_entrance_config: RichREntranceConfig? = null
    var family_inlet_task_config: FamilyInletTaskConfig? = null
    var tab_me_menu: TabMeMenuConfig? = null

    class TabMeMenuConfig {
        var list: List<com.daltavia.ui.me.bean.TabMeMenu>? = null
    }

    class TvPlayConfig {
        var enable: Boolean = false
        var exclude_channels: List<String>? = null
    }

    class AchievementConfig {
        var meEntranceShow: Boolean = false
    }

    class RichREntranceConfig {
        var switch: Int = 0
        /** Title and icon that replace the help row's own. */
        var entrance_title: String? = null
        var entrance_icon: String? = null
    }

    class FamilyInletTaskConfig {
        var enable: Int = 0
        /** The family task page the entry opens. */
        var h5_url: String? = null

        fun isEnable(): Boolean = enable == 1
    }

    /** The most interest tags a member may choose. */
    var member_interest_tags_max_count: Int? = null
    /** Milliseconds a chat's conversation may take to load before the load time is reported. */
    var msg_load_apm_duration: Long? = null
    /** The chat screen's notification-permission prompt: dialog once per alert_version, banner unless close_banner 1. */
    var notify_permission_tip_config: NotifyPermissionTipConfig? = null

    class NotifyPermissionTipConfig {
        var alert_version: String? = null
        var close_alert: Int? = null
        var close_banner: Int? = null
        var alert_title: String? = null
        var alert_content: String? = null
        var alert_confirm_btn: String? = null
    }

    /** The chat's greeting groups: the invite list shows while the chat's valid rounds stay within my_call_pop_msg_depth. */
    var my_call_edit_config: MyCallEditConfig? = null

    class MyCallEditConfig {
        var my_call_pop_msg_depth: Int? = null
    }

    /** The blind-box gift's tip: shown in the gift grid while operating_open is 1 and the time is inside an operating_time range ("HH:mm" pairs). */
    var new_blind_box_setting: NewBlindBoxSetting? = null

    class NewBlindBoxSetting {
        var operating_open: Int = 0
        var operating_content: String? = null
        var operating_time: ArrayList<ArrayList<String>>? = null
    }

    /** The room chat's medals: activity medals (ids 100000-199999) and gift-set medals (200000-299999), each a picture of its size. */
    var activity_medal_list: List<ConfigMedal>? = null
    var gift_set_medal_list: List<ConfigMedal>? = null

    class ConfigMedal {
        var medal_id: Int = 0
        var url: String? = null
        var width: Int = 0
        var height: Int = 0
    }

    /** The medals whose tap in the room chat opens the high-value red packet page (h5_url). */
    var high_value_red_packet_show_time: HighValueRedPacketShowTime? = null

    class HighValueRedPacketShowTime {
        var medal_ids: ArrayList<Int>? = null
        var h5_url: String? = null
    }

    /** The gravity level medal of the room chat: its picture ("{level}" in url) and its size by level range. */
    var gravity_icon_setting: GravityIconSetting? = null

    class GravityIconSetting {
        var url: String? = null
        var size: List<Size>? = null

        class Size {
            var min_level: Int = 0
            var max_level: Int = 0
            var width: Int = 0
            var heiht: Int = 0
        }
    }

    /** The members whose room chat shows the presenter no consume grade medals. */
    var hold_man_guest: com.obrovan.core.liveroom.ui.chat.bean.HoldManGuest? = null

    /** The live-room parts, kept so the stored copy holds them for LiveConfigManager's readers: the
     *  family red packet, the room PK entrance, the family room's find stage, the room face check
     *  and the CP room's pinned notices. */
    var family_room_red_packet: com.obrovan.core.liveroom.config.RalveZoConfig? = null
    var room_pk_config: com.obrovan.core.liveroom.config.LiveV3Configuration.RoomPkConfig? = null
    var msgTransformSwitch: Boolean = false
    var faceCheckSwitch: Boolean = false
    var cp_room_config: com.obrovan.core.liveroom.config.LiveV3Configuration.CpRoomConfig? = null
}
