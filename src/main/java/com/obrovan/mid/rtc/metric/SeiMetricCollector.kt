/*
 * Follows the SEI messages (in-stream metadata) of the current room's remote users.
 */
package com.obrovan.mid.rtc.metric

interface SeiMetricCollector {
    fun setRoomId(roomId: String)
    fun onRecvSei(userId: String, message: ByteArray?)
    fun reset()
}
