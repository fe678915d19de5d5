/*
 * The live room's view of the v3 configuration loaded this run.
 */
package com.obrovan.core.liveroom.config

import com.daltavia.model.config.V3Configuration
import com.daltavia.utils.ConfigHolder

object LiveConfigProvider {
    fun liveV3Config(): V3Configuration? = ConfigHolder.getV3Configuration()

    /** The same configuration, as the room chat's medal builder reads it. */
    fun liveV3Configuration(): V3Configuration? = liveV3Config()

    /** The same configuration, as the room chat's lucky-box rows read it. */
    fun getConfig(): V3Configuration? = liveV3Config()
}
