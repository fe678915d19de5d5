/*
 * Holds the configurations last loaded from the server for the whole app; until one is loaded the
 * getters give an empty default.
 */
package com.daltavia.utils

import com.daltavia.feature.splash.page.bean.DaltaViaAdvSplash
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.config.ModuleConfiguration
import com.daltavia.ui.home.bean.ModuleSwitchConfig
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.ui.pay.bean.ProductConfig
import json.JsonUtils

object ConfigHolder {

    @Volatile
    private var v3ModuleConfig: V3ModuleConfig? = null

    @JvmStatic
    fun getV3ModuleConfig(): V3ModuleConfig = v3ModuleConfig ?: V3ModuleConfig()

    /** The v3 module switches, as getV3ModuleConfig gives them. */
    @JvmStatic
    fun get(): V3ModuleConfig = getV3ModuleConfig()

    @JvmStatic
    fun setV3ModuleConfig(config: V3ModuleConfig?) {
        v3ModuleConfig = config
    }

    @Volatile
    private var v3Configuration: V3Configuration? = null

    /** The v3 configuration last loaded (null until ConfigLoader has stored one). */
    @JvmStatic
    fun getV3Configuration(): V3Configuration? = v3Configuration

    @JvmStatic
    fun setV3Configuration(config: V3Configuration?) {
        v3Configuration = config
    }

    /** The splash ad last loaded by ConfigLoader, null while none is known. */
    @Volatile
    @JvmStatic
    var splash: DaltaViaAdvSplash? = null

    /** The splash ad loaded in this run, else the one ConfigLoader saved ("config_splash") in an earlier run. */
    @JvmStatic
    fun getSplashAd(): DaltaViaAdvSplash? = splash
        ?: JsonUtils.fromJson(PreferenceUtils.getString("config_splash"), DaltaViaAdvSplash::class.java)?.also { splash = it }

    @Volatile
    private var moduleConfig: ModuleConfiguration? = null

    /** The module configuration last loaded, or an empty one until then. */
    @JvmStatic
    fun getModuleConfig(): ModuleConfiguration = moduleConfig ?: ModuleConfiguration()

    @JvmStatic
    fun setModuleConfig(config: ModuleConfiguration?) {
        moduleConfig = config
    }

    @Volatile
    private var moduleSwitchConfig: ModuleSwitchConfig? = null

    /** The module switches last loaded (null until ConfigLoader has stored them). */
    @JvmStatic
    fun getModuleSwitchConfig(): ModuleSwitchConfig? = moduleSwitchConfig

    @JvmStatic
    fun setModuleSwitchConfig(config: ModuleSwitchConfig?) {
        moduleSwitchConfig = config
    }

    @Volatile
    private var productConfig: ProductConfig? = null

    /** The product configuration last loaded (null until one is stored). */
    @JvmStatic
    fun getProductConfig(): ProductConfig? = productConfig

    @JvmStatic
    fun setProductConfig(config: ProductConfig?) {
        productConfig = config
    }

    /** The base configuration last loaded (ConfigLoader sets it; null until then). */
    @Volatile
    @get:JvmName("configurationValue")
    @set:JvmName("setConfigurationValue")
    var configuration: ConfigurationModel? = null

    @JvmStatic
    fun getConfiguration(): ConfigurationModel? = configuration

    /** The v3 configuration, under the name the pay code reads it by. */
    @JvmStatic
    fun getConfig(): V3Configuration? = v3Configuration
}
