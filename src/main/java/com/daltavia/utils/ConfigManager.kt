/*
 * Read access to the configurations that ConfigLoader stores in ConfigHolder, under the names the
 * callers use: getConfig and getV3Configuration give the v3 configuration, getConfigurationModel
 * the base one. Each is null until a configuration has been loaded.
 */
package com.daltavia.utils

import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.config.V3Configuration

object ConfigManager {

    @JvmStatic
    fun getConfig(): V3Configuration? = ConfigHolder.getV3Configuration()

    @JvmStatic
    fun getV3Configuration(): V3Configuration? = ConfigHolder.getV3Configuration()

    @JvmStatic
    fun getConfigurationModel(): ConfigurationModel? = ConfigHolder.getConfiguration()

    /** The v3 settings (room switches such as filter_preroom_setting). */
    fun getConfiguration(): V3Configuration? = ConfigHolder.getV3Configuration()
}
