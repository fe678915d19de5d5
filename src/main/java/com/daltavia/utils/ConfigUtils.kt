/*
 * Read access to the server configurations that ConfigHolder keeps: the v3 module switches and
 * the splash ad.
 */
package com.daltavia.utils

import com.daltavia.feature.splash.page.bean.DaltaViaAdvSplash
import com.daltavia.model.config.V3ModuleConfig

object ConfigUtils {
    @JvmStatic
    fun getModuleConfig(): V3ModuleConfig = ConfigHolder.getV3ModuleConfig()

    @JvmStatic
    fun getSplashAd(): DaltaViaAdvSplash? = ConfigHolder.getSplashAd()

    /** The app-wide switches (the v3 module config). */
    @JvmStatic
    fun getAppConfig(): V3ModuleConfig = getModuleConfig()

    /** The module switches under the name the me screens read them by. */
    @JvmStatic
    fun getV3ModuleConfig(): V3ModuleConfig = getModuleConfig()

    /** The remote v3 configuration, or null before it loads. */
    @JvmStatic
    fun getV3Configuration(): com.daltavia.model.config.V3Configuration? = ConfigHolder.getV3Configuration()
}
