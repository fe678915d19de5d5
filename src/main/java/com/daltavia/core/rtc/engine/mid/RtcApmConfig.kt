/*
 * The APM settings handed to the fusion engine's metric reporter as JSON.
 */
package com.daltavia.core.rtc.engine.mid

data class RtcApmConfig(
    val host: String,
    val enable: Boolean,
    val sampleRate: Int,
    val interval: Int
)
