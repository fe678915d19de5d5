/*
 * Receives the RTC layer's APM events: an event name and its parameters.
 */
package com.obrovan.mid.rtc.metric

interface MetricListener {
    fun onApmLog(event: String, params: Map<String, String?>)
}
