/*
 * The Android module block of the v3 module config (android_module_config): per-module settings that
 * ModularConfigManager applies (APM, network, secure, moment) and serves (location, live, push, web
 * view, RTC).
 */
package com.daltavia.core.configuration.bean.modular

import com.obrovan.apm.core.config.ApmConfig

class ModularConfigBean {
    var apm: ApmConfig? = null
    var network: NetworkConfig? = null
    var secure: SecureConfig? = null
    var moment: MomentConfig? = null
    var location: LocationConfig? = null
    var live: LiveConfig? = null
    var push: PushConfig? = null
    var webview: WebViewConfig? = null
    var live_refator: LiveRefactorConfig? = null
    var rtc: RtcConfig? = null

    class MomentConfig {
        var enable_native_moment_topic: Boolean = false
        var enable_compat_moment_video_size: Boolean = false

        fun enableNativeMomentTopic(): Boolean = enable_native_moment_topic
    }

    /** Kick-out checks before live-room invitations and entering a room. */
    class LiveConfig {
        var check_kickout_before_accept_invite: Boolean = false
        var check_kickout_before_enter_room: Boolean = false
        var check_kickout_before_send_invite: Boolean = false
    }

    class LiveRefactorConfig {
        var isEnabled: Boolean = false
    }

    class RtcConfig {
        var isEnableEncoderConfig: Boolean = false
    }
}
