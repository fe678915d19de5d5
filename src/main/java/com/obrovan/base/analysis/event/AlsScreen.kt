/*
 * Defaults for Sensors screen tracking: the page URL is the implementing class's full name, and a
 * non-blank screenName is reported as the $title property, while a blank one gives empty
 * properties.
 */
package com.obrovan.base.analysis.event

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import meta.Preserve
import org.json.JSONObject

/**
 * des：同神策的ScreenAutoTracker
 */
@Preserve
interface AlsScreen : ScreenAutoTracker {

    val screenName: String

    override fun getScreenUrl(): String {
        return this::class.java.name
    }

    override fun getTrackProperties(): JSONObject {
        val properties = JSONObject()
        if (!screenName.isBlank()) {
            properties.put("\$title", screenName)
        }
        return properties
    }
}
