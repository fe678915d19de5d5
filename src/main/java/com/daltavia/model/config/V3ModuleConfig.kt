/*
 * Per-module switches from the server's v3 module configuration.
 */
package com.daltavia.model.config

import com.google.gson.annotations.SerializedName

class V3ModuleConfig {

    /** Whether the member is in the age test of the avatar upload (age texts and example). */
    var upload_avatar_age_ab: Boolean = false

    fun inUploadAvatarAgeAB(): Boolean = upload_avatar_age_ab

    /** Whether the party page shows the seven-person make-friend tab. */
    var seven_friend_on: Boolean = false

    /** 1 turns on the new home UI's recommend list. */
    var enable_home_new_ui: Int = 0

    /** Provinces where the home list shows the blacklist tip. */
    var blacklist_area_config: List<String>? = null

    /** APM settings; a missing setting or a missing crashEnable counts as crash capture on. */
    var apm_cfg_setting: ApmCfgSetting? = null

    class ApmCfgSetting {
        var crashEnable: Boolean? = null
    }

    /** The home greeting-style experiment: on for members whose id ends in one of the tail numbers. */
    var home_say_hi_style_setting: HomeSayHiStyleSetting? = null

    class HomeSayHiStyleSetting {
        var switchOn: Boolean = false
        var experiment_tail_numbers: List<Int>? = null
    }

    /** Whether the footprint float view shows on every tab of the launcher, not only on home. */
    var footprint_witch_all: Boolean = false

    /** "1": going back from WeChat sign-in offers the one-key login. */
    var back_wechat_one_click_login: String? = null

    /** Nickname rules of registration; defaults apply where a value is missing. */
    var config_nickname: ConfigNickname? = null

    class ConfigNickname {
        var max_length: Int? = null
        var special_character: String? = null
    }

    /** 1: a female member who registered without a phone is sent to bind one. */
    var switch_female_bind_phone: Int = 0

    /** 1 turns on the grey (mourning) mask over the launcher's window; callers read it as is_show_gray_mask(). */
    @SerializedName("is_show_gray_mask")
    private var showGrayMask: Int = 0

    fun is_show_gray_mask(): Int = showGrayMask

    /** The invisible privilege: switched on for members whose province id is listed. */
    var user_invisible: UserInvisible? = null

    class UserInvisible {
        private var switch: Boolean? = null
        private var province_id: List<Int>? = null

        fun getSwitch(): Boolean? = switch

        fun getProvince_id(): List<Int>? = province_id
    }

    /** Android-only module settings (the web view's and the RTC's among them); ModularConfigManager applies them. */
    var android_module_config: com.daltavia.core.configuration.bean.modular.ModularConfigBean? = null

    /** Device-id settings (DeviceUtil.updateConfig). */
    var device_id_config: DeviceIdConfig? = null

    class DeviceIdConfig {
        var enable_fake_id: Boolean = false
        var fake_id_prefix: String? = null
        var oaid_cert: String? = null
    }

    /** Interval play of SVGA loading animations (RefreshManager). */
    var svga_play_config: SvgaPlayConfig? = null

    class SvgaPlayConfig {
        var play_internal_enable: Boolean = false
        var play_internal_time: Long = 2000
    }

    var mp4_view_opt_render_switch: Int = 1

    /** The card (title, description, picture) a web page's WeChat share falls back to. */
    private var app_share_mini_card: AppShareMiniCard? = null

    fun getApp_share_mini_card(): AppShareMiniCard? = app_share_mini_card

    class AppShareMiniCard {
        var title: String? = null
        var description: String? = null
        var image_url: String? = null
    }

    /** Effect player settings (EffectPlayerManager, gift SVGA pre-download). */
    var effect_config: EffectConfig? = null

    class EffectConfig {
        var onLineResPlayEnable: Boolean = false
        var traceEnable: Boolean = false
        var loadControlEnable: Boolean = false
        var minBufferMs: Int = 0
        var maxBufferMs: Int = 0
        var bufferForPlaybackMs: Int = 0
        var bufferForPlaybackAfterRebufferMs: Int = 0
        var player_type: String? = null
        var mp4PlayerType: String? = null
        var svga_batch_pre_download: Boolean = false

        /** Batch pre-download is on when the switch is set and a signed-in credential is stored. */
        fun shouldSvgaEnableBatchPreDownload(credential: String?): Boolean =
            svga_batch_pre_download && !credential.isNullOrEmpty()
    }

    /** IM message settings (ImConfigManager). */
    var zy_msg_config: ZyMsgConfig? = null

    class ZyMsgConfig

    /** Whether privacy information is uploaded in plain text (absent: true). */
    var privacy_info_upload_setting: PrivacyInfoUploadSetting? = null

    /** The current versions of the service agreement and the privacy policy. */
    var protocolVersion: String? = null
    var policyVersion: String? = null

    /** The vest apps' invite entries on the me tab, keyed by app id. */
    var vest_app_invite_entrance: Map<String, ShareEnterConfig>? = null

    class ShareEnterConfig {
        /** "on" shows the entry. */
        var switch: String? = null
        var title: String? = null
        var icon: String? = null
        var redirect_url: String? = null
        /** Right-hand text of the entry row. */
        var content: String? = null
    }

    class PrivacyInfoUploadSetting {
        var privacy_info_is_plaintext_upload: Boolean? = null
    }

    /** The home cards' info A/B groups, by the member's group number. */
    var home_info_ab_groups: Map<String, HomeInfoABGroup>? = null

    /** The member's A/B group of the home cards' info (null for a group the server names none for). */
    fun getHomeInfoABGroup(group: Int): HomeInfoABGroup? = home_info_ab_groups?.get(group.toString())

    class HomeInfoABGroup {
        /** 1 shows the member's own last-active text instead of the online state. */
        var onlineDistance: Int? = null
    }
}
