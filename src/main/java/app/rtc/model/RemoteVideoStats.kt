/*
 * Statistics of one remote user's video; -1 marks a value the engine does not report.
 */
package app.rtc.model

class RemoteVideoStats {
    var userId: Int = 0
    var width: Int = 0
    var height: Int = 0
    var videoBitrate: Int = 0
    var videoPacketLoss: Int = 0
    var streamType: Int = 0
    var videoTotalBlockTime: Int = 0
    var videoBlockRate: Int = 0
    var receiveBytes: Long = 0
    var frameRate: Int = 0
    var decodeFps: Int = 0
    var jitterDelay: Int = 0
    var timestamp: Long = 0
    var quality: Int = 0
}
