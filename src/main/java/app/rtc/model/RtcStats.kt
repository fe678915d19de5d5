/*
 * Totals of a call: time in the channel, CPU, round trip, bitrates, bytes and user count.
 */
package app.rtc.model

class RtcStats {
    var timestamp: Int = 0
    var appCpu: Double = 0.0
    var systemCpu: Double = 0.0
    var rtt: Int = 0
    var remoteAudioBitrate: Int = 0
    var localAudioBitrate: Int = 0
    var remoteVideoBitrate: Int = 0
    var localVideoBitrate: Int = 0
    var totalLocalBitrate: Int = 0
    var totalRemoteBitrate: Int = 0
    var receiveBytes: Int = 0
    var sendBytes: Int = 0
    var userCount: Int = 0
}
