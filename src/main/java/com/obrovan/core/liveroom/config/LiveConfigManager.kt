/*
 * Gives the live v3 configuration: the copy ConfigLoader stored under "v3configuration", parsed
 * once per stored text.
 */
package com.obrovan.core.liveroom.config

import com.google.gson.Gson
import storage.StorageManager

object LiveConfigManager {
    private var lastJson: String? = null
    private var parsed: LiveV3Configuration? = null

    @JvmStatic
    @Synchronized
    fun getLiveV3Configuration(): LiveV3Configuration? {
        val json = StorageManager.getPrimaryStore().getString("v3configuration", "")
        if (json != lastJson) {
            parsed = if (json.isNullOrEmpty()) null else runCatching { Gson().fromJson(json, LiveV3Configuration::class.java) }.getOrNull()
            lastJson = json
        }
        return parsed
    }

    @JvmStatic
    fun getV3Configuration(): LiveV3Configuration? = getLiveV3Configuration()

    /** The app's whole v3 configuration (its KTV room modes and the rest), as the KTV tool reads it. */
    @JvmStatic
    fun getConfiguration(): com.daltavia.model.config.V3Configuration? = ConfigProvider.getV3Configuration()
}

/** The live v3 configuration (LiveConfigManager's copy), as the room collectors name it. */
fun getLiveV3Configuration(): LiveV3Configuration? = LiveConfigManager.getLiveV3Configuration()
