/*
 * The process-wide metric sink: keeps the APM configuration JSON that the mid engine reports and
 * tells whether APM events are to be sent (a config with "enable": false turns them off).
 */
package com.obrovan.mid.rtc.metric

import org.json.JSONObject

object MetricReporter {
    @Volatile
    var config: String? = null
        private set

    fun report(data: String) {
        config = data
    }

    fun isEnabled(): Boolean {
        val json = config ?: return true
        return try {
            JSONObject(json).optBoolean("enable", true)
        } catch (e: Exception) {
            true
        }
    }
}
