/*
 * The live room's view of the base configuration loaded this run.
 */
package com.obrovan.core.liveroom.config

import com.daltavia.model.config.ConfigurationModel
import com.daltavia.utils.ConfigHolder

object LiveConfigs {
    fun getConfiguration(): ConfigurationModel? = ConfigHolder.getConfiguration()
}
