/*
 * Holds the IM message settings delivered with the v3 module config (zy_msg_config).
 */
package im

import com.daltavia.model.config.V3ModuleConfig

object ImConfigManager {
    @Volatile
    var zyMsgConfig: V3ModuleConfig.ZyMsgConfig? = null
        private set

    @JvmStatic
    fun applyZyMsgConfig(config: V3ModuleConfig.ZyMsgConfig) {
        zyMsgConfig = config
    }
}
