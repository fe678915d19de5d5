/*
 * A JSON object of event properties for the analytics tracker, built by chained put calls.
 */
package com.daltavia.base.sensors.model

import org.json.JSONObject

class SensorsJsonObject : JSONObject() {
    override fun put(name: String, value: Any?): SensorsJsonObject {
        super.put(name, value)
        return this
    }

    override fun put(name: String, value: Boolean): SensorsJsonObject {
        super.put(name, value)
        return this
    }

    companion object {
        @JvmStatic
        fun build(): SensorsJsonObject = SensorsJsonObject()
    }
}
