/*
 * Singleton RtcStateStore that holds call state in memory, so every component handed RtcState
 * shares these values.
 */
package app.rtc2

import app.rtc.model.RtcStats

object RtcState : RtcStateStore {
	/**
	 * Unset values are an empty string here, or a fresh default TRTCParams for params.
	 */
	override var userId: String = ""
	override var params: TRTCParams = TRTCParams()
	override var roomEnterStartTime: Long = 0L
	override var role: Int = 1
	override val maxRole: Int = 2
	/** 1 disconnected, 2 connecting, 3 connected. */
	override var connectionState: Int = 1
	override var enabled: Boolean = true
	override var isInRoom: Boolean = false
	override var isAudioSpeaker: Boolean = true
	override var rtcStats: RtcStats = RtcStats()
	override var lastConnectionChangeTime: Long = 0L
}
