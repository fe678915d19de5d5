/*
 * Video frame rate, dimensions and bitrate, plus audio bitrate, all defaulting to zero.
 */
package config

data class EncoderConfig(val frameRate: Int = 0, val videoWidth: Int = 0, val videoHeight: Int = 0, val videoBitrate: Int = 0, val audioBitrate: Int = 0)
