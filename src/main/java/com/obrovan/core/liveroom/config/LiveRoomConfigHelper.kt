/*
 * Brings the live room's copies of the configurations up to date after ConfigLoader stored new ones:
 * refresh re-reads the stored v3 configuration, refreshModule takes the v3 module config now held.
 */
package com.obrovan.core.liveroom.config

import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.utils.ConfigHolder

object LiveRoomConfigHelper {
    @Volatile
    var moduleConfig: V3ModuleConfig? = null
        private set

    @JvmStatic
    fun refresh() {
        LiveConfigManager.getLiveV3Configuration()
    }

    @JvmStatic
    fun refreshModule() {
        moduleConfig = ConfigHolder.getV3ModuleConfig()
    }
}
