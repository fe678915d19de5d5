/*
 * Immutable engine settings: two app IDs, chosen vendor, debug flag.
 */
package app.engine

import video.EngineType

data class EngineConfig(
    val agoraAppId: String,
    val tencentAppId: String,
    val vendor: EngineType,
    val isDebug: Boolean
)
