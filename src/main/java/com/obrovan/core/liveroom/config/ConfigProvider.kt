/*
 * The v3 configuration loaded this run, under the name the room entry reads it.
 */
package com.obrovan.core.liveroom.config

import com.daltavia.model.config.V3Configuration
import com.daltavia.utils.ConfigHolder

object ConfigProvider {
    @JvmStatic
    fun getV3Configuration(): V3Configuration? = ConfigHolder.getV3Configuration()
}
