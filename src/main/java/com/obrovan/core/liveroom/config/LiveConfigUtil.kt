/*
 * The v3 configuration loaded this run, as the room chat list reads it.
 */
package com.obrovan.core.liveroom.config

import com.daltavia.model.config.V3Configuration
import com.daltavia.utils.ConfigHolder

object LiveConfigUtil {
    @JvmStatic
    fun getLiveV3Config(): V3Configuration? = ConfigHolder.getV3Configuration()
}
