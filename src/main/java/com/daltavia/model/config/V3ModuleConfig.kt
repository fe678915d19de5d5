/*
 * Per-module switches from the server's v3 module configuration.
 */
package com.daltavia.model.config

import com.google.gson.annotations.SerializedName

class V3ModuleConfig {

    /** APM settings; a missing setting or a missing crashEnable counts as crash capture on. */
    var apm_cfg_setting: ApmCfgSetting? = null

    class ApmCfgSetting {
        var crashEnable: Boolean? = null
    }

    /** Whether the footprint float view shows on every tab of the launcher, not only on home. */
    var footprint_witch_all: Boolean = false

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

    /** Android-only module settings (the web view's among them). */
    var android_module_config: AndroidModuleConfig? = null

    class AndroidModuleConfig {
        var webview: com.daltavia.core.configuration.bean.modular.WebViewConfig? = null
    }
}
