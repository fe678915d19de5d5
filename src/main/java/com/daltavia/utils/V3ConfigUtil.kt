/*
 * The server's v3 configurations as ConfigHolder keeps them.
 */
package com.daltavia.utils

import android.content.Context
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.config.V3ModuleConfig

object V3ConfigUtil {
    /**
     * Ignores context, so callers may pass null, and hands back whatever ConfigHolder currently
     * holds, null included.
     */
    @JvmStatic
    fun getV3ModuleConfig(context: Context?): V3ModuleConfig? = ConfigHolder.getV3ModuleConfig()

    /**
     * Reads the same ConfigHolder state as above without needing a context.
     */
    @JvmStatic
    fun getConfiguration(): V3Configuration? = ConfigHolder.getV3Configuration()
}
