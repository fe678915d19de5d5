/*
 * Per-module switches from the server's module configuration, kept in ConfigHolder.
 */
package com.daltavia.model.config

import base.BaseBean

class ModuleConfiguration : BaseBean() {

    /** Chat tickets: whether the first-purchase banner may show on the ticket exchange. */
    var chat_ticket_config: ChatTicketConfig? = null

    class ChatTicketConfig : BaseBean() {
        var firstBuyEnable: Boolean = false
    }

    /** Marking the day's first entry by push: on/off, minimum gap and delay, in seconds. */
    var daily_first_enter_app_config: DailyFirstEnterAppConfig? = null

    class DailyFirstEnterAppConfig : BaseBean() {
        var enable: Boolean = false
        var track_foreground_interval: Int = 0
        var track_foreground_delay: Int = 0
    }

    /** The home module; data.small_team shows the party page's small-team tabs. */
    var home: Home? = null

    class Home : BaseBean() {
        var data: HomeData? = null
    }

    class HomeData : BaseBean() {
        var small_team: Boolean? = null
    }

    /** Web page that replaces the native VIP purchase screen when set. */
    var buyVipH5: String? = null

    /** The cashier web page (JumpUtils.gotoCashier); empty falls back to the VIP purchase. */
    var casherH5: String? = null

    /** Current versions of the service agreement and the privacy policy. */
    var protocolVersion: String? = null
    var policyVersion: String? = null

    /** The cupid tab's red dot: shown when blind_tab_show is on and the tab has news. */
    var blind_value_red_param: BlindValueRedParam? = null

    class BlindValueRedParam : BaseBean() {
        var blind_tab_show: Boolean = false
    }

    /** 1: leaving the main screen moves the app to the back instead of closing it (Android 12+). */
    var exit_app: Int? = null

    /** The exit share dialog: least number of seconds between two showings (0 = never). */
    var app_exit_dialog_control: AppExitDialogControl? = null

    class AppExitDialogControl : BaseBean() {
        var showInterval: Int = 0
    }

    /** The "me" tab: the tips that ask the member to complete the profile. */
    var me: MeConfig? = null

    class MeConfig : BaseBean() {
        var profile_info_tips: ProfileInfoTips? = null
        /** Stand-in monologue lines for a profile without one; the first is shown. */
        var monologue_texts: List<MonologueText>? = null
        /** Provinces with their cities, for the hometown picker. */
        var region: List<Region>? = null
    }

    class Region : BaseBean() {
        var id: String? = null
        var name: String? = null
        var childen: List<Region>? = null
    }

    class MonologueText : BaseBean() {
        var content: String? = null
    }

    /** One tip per missing profile item: avatar, real-name authentication, phone. */
    class ProfileInfoTips : BaseBean() {
        var avatar: String? = null
        var real_name: String? = null
        var phone: String? = null

        /** The tip's text and which item it asks for (one of the *_TIPS_TYPE values). */
        class Tip(val result: String?, val tipsType: Int = 0)

        companion object {
            const val AVATAR_TIPS_TYPE = 1
            const val REAL_NAME_TIPS_TYPE = 2
            const val PHONE_TIPS_TYPE = 3
        }

        /** The tip for the first item the member still lacks, or null when nothing is missing. */
        fun getTipsWithUserInfo(member: com.daltavia.ui.me.bean.V2Member?): Tip? {
            member ?: return null
            return when {
                member.avatar_url.isNullOrEmpty() || member.avatar_status == 2 -> Tip(avatar, AVATAR_TIPS_TYPE)
                member.zhima_auth != auth.AuthStatus.PASS -> Tip(real_name, REAL_NAME_TIPS_TYPE)
                !member.phone_validate -> Tip(phone, PHONE_TIPS_TYPE)
                else -> null
            }
        }
    }

    /** The chat input: the fun-question entry (shown when positive) and the video/voice merge button's red dot (1 = on). */
    var quest_card_switch: Int? = null
    var message_input_video_red_switch: Int? = null

    fun messageInputVideoRedSwitch(): Boolean = message_input_video_red_switch == 1

    /** Return gifts: the button and popup switch (1 = on) for odd and even member ids, and the popup's interval. */
    var gift_interact_setting: GiftInteractSetting? = null

    class GiftInteractSetting : BaseBean() {
        var gift_btn_odd_group: Int? = null
        var gift_btn_even_group: Int? = null
        var gift_win_odd_group: Int? = null
        var gift_win_even_group: Int? = null
        var gift_win_interval: Int? = null
    }
}
