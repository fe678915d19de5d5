/*
 * Statistics of the local video stream.
 */
package app.rtc.model

class LocalVideoStats {
    var userId: Int = 0
    var width: Int = 0
    var height: Int = 0
    var bitrate: Int = 0
    var frameRate: Int = 0
}
