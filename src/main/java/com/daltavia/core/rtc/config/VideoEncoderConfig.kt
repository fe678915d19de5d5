/*
 * The video encoder settings a room joins with: picture size, bitrate and frame rate, plus the
 * room's scenario key and whether the settings are kept for later joins. create starts from a
 * room's RTC server entry (any room kind's); toAgora gives the engine's configuration.
 */
package com.daltavia.core.rtc.config

import io.agora.rtc2.video.VideoEncoderConfiguration

class VideoEncoderConfig(
    @set:JvmName("updateBitrate") var bitrate: Int = 1000,
    var frameRate: Int = 15,
    var width: Int = 1280,
    var height: Int = 720
) {
    var scenario: String? = null
        private set
    var saveModel = false
        private set
    /** The RTC server entry of the room this config was made for (null for none). */
    var rtcServer: Any? = null

    fun setScenario(scenario: String?) { this.scenario = scenario }

    fun setSaveModel(save: Boolean) { saveModel = save }

    fun setPictureWidth(width: Int) { this.width = width }

    fun setPictureHeight(height: Int) { this.height = height }

    fun setBitrate(bitrate: Int) { this.bitrate = bitrate }

    fun toAgora(): VideoEncoderConfiguration {
        val rate = VideoEncoderConfiguration.FRAME_RATE.values().firstOrNull { it.value == frameRate }
            ?: VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15
        return VideoEncoderConfiguration(width, height, rate, bitrate, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)
    }

    companion object {
        @JvmStatic
        fun create(rtcServer: Any?): VideoEncoderConfig = VideoEncoderConfig().also { it.rtcServer = rtcServer }

        @JvmStatic
        fun fromRtcServer(rtcServer: Any?): VideoEncoderConfig = create(rtcServer)
    }
}
