/*
 * Statistics of the local audio stream.
 */
package app.rtc.model

class LocalAudioStats {
    var bitrate: Int = 0
    var sampleRate: Int = 0
    var numChannels: Int = 0
}
