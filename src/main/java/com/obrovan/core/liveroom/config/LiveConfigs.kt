/*
 * The live room's view of the base configuration loaded this run.
 */
package com.obrovan.core.liveroom.config

import com.daltavia.model.config.ConfigurationModel
import com.daltavia.utils.ConfigHolder

object LiveConfigs {
    fun getConfiguration(): ConfigurationModel? = ConfigHolder.getConfiguration()

    /** The live-room part of the v3 configuration (the room PK button reads its PK entry). */
    fun getV3Config(): LiveV3Configuration? = LiveConfigManager.getLiveV3Configuration()
}
