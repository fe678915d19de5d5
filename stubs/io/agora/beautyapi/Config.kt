/*
 * Stand-in for Agora's BeautyAPI scenario module (source Agora hands out to copy into an app, served by no registry): how a beauty API instance runs: its context and engines, callbacks, capture mode,
 * statistics and camera mirror settings.
 */
package io.agora.beautyapi

import android.content.Context
import app.rtc.RtcEngine2
import io.agora.rtc2.RtcEngine

data class Config(
    val context: Context,
    val rtcEngine: RtcEngine?,
    val midEngine: RtcEngine2?,
    val eventCallback: EventCallback? = null,
    val captureMode: CaptureMode = CaptureMode.Agora,
    val statsDuration: Long = 1000,
    val statsEnable: Boolean = false,
    val cameraConfig: CameraConfig = CameraConfig()
)
