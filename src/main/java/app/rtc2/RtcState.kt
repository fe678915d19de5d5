/*
 * Singleton RtcStateStore that holds call state in memory, so every component handed RtcState
 * shares these values.
 */
package app.rtc2

import app.stats.RtcStats

object RtcState : RtcStateStore {
	private var userId: String? = null
	private var params: TRTCParams? = null
	override var startTime: Long = 0L
	override var role: Int = 1
	override val maxRole: Int = 2
	private var state: Int = 1
	private var enabled: Boolean = true
	private var inRoom: Boolean = false
	override var stats: RtcStats = RtcStats()
	override var lastUpdateTime: Long = 0L


	override fun setUserId(userId: String) {
		this.userId = userId
	}

	/**
	 * Unset values fall back to an empty string here, or to a fresh default TRTCParams in
	 * getParams. The fallback is not stored, so the field stays null until a setter runs.
	 */
	override fun getUserId(): String {
		return userId ?: ""
	}

	override fun setParams(params: TRTCParams) {
		this.params = params
	}

	override fun getParams(): TRTCParams {
		return params ?: TRTCParams()
	}

	override fun setEnabled(enabled: Boolean) {
		this.enabled = enabled
	}

	override fun setInRoom(inRoom: Boolean) {
		this.inRoom = inRoom
	}

	override fun setState(state: Int) {
		this.state = state
	}
}
