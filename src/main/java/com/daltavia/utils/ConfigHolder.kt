/*
 * Holds the configurations last loaded from the server for the whole app; until one is loaded the
 * getters give an empty default.
 */
package com.daltavia.utils

import com.daltavia.model.config.V3ModuleConfig

object ConfigHolder {

    @Volatile
    private var v3ModuleConfig: V3ModuleConfig? = null

    @JvmStatic
    fun getV3ModuleConfig(): V3ModuleConfig = v3ModuleConfig ?: V3ModuleConfig()

    @JvmStatic
    fun setV3ModuleConfig(config: V3ModuleConfig?) {
        v3ModuleConfig = config
    }
}
