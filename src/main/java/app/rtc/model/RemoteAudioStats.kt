/*
 * Statistics of one remote user's audio; -1 marks a value the engine does not report.
 */
package app.rtc.model

class RemoteAudioStats {
    var userId: Int = 0
    var jitterBufferDelay: Double = 0.0
    var audioPacketLoss: Int = 0
    var audioSampleRate: Int = 0
    var audioBitrate: Int = 0
    var audioTotalBlockTime: Int = 0
    var audioBlockRate: Int = 0
    var point2PointDelay: Int = 0
    var audioLevel: Int = 0
    var audioChannels: Int = 0
    var streamType: Int = 0
    var timestamp: Long = 0
    var receiveBytes: Long = 0
    var frameCount: Int = 0
    var sampleCount: Int = 0
    var codecType: Int = 0
}
