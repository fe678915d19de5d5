/*
 * The risk hint a "RiskHint" message carries: its JSON content, with the enable flag that turns
 * the hint on or off. toJson gives the content back with every other field kept.
 */
package com.obrovan.data.message.bean

import com.google.gson.JsonObject

class RiskHint(private val json: JsonObject) {
    var enable: Boolean
        get() = json.get("enable")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: true
        set(value) = json.addProperty("enable", value)

    fun toJson(): String = json.toString()
}
