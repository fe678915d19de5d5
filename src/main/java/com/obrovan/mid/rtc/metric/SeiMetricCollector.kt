/*
 * Follows the SEI messages (in-stream metadata) of the current room's remote users and the
 * frames that the local video processing handled.
 */
package com.obrovan.mid.rtc.metric

interface SeiMetricCollector {
    fun setRoomId(roomId: String)
    fun onRecvSei(userId: String, message: ByteArray?)
    fun reset()
    /** A captured frame went through the video frame observer. */
    fun onFrameProcessed()
}
