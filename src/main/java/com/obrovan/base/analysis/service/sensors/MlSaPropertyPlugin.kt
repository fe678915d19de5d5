/*
 * Registers a property plugin with the Sensors SDK at high priority; its properties callback adds
 * nothing, so events pass through it unchanged.
 */
package com.obrovan.base.analysis.service.sensors

import com.sensorsdata.analytics.android.sdk.plugin.property.SAPropertyPlugin
import com.sensorsdata.analytics.android.sdk.plugin.property.SAPropertyPluginPriority
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.SAPropertiesFetcher
import meta.Preserve

@Preserve
class MlSaPropertyPlugin : SAPropertyPlugin() {
    override fun properties(properties: SAPropertiesFetcher?) {

    }

    override fun priority(): SAPropertyPluginPriority {
        return SAPropertyPluginPriority.HIGH
    }
}
