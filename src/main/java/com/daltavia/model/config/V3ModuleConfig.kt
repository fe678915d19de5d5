/*
 * Per-module switches from the server's v3 module configuration.
 */
package com.daltavia.model.config

class V3ModuleConfig {

    /** APM settings; a missing setting or a missing crashEnable counts as crash capture on. */
    var apm_cfg_setting: ApmCfgSetting? = null

    class ApmCfgSetting {
        var crashEnable: Boolean? = null
    }
}
