/*
 * Contract for shared call state (user, room parameters, role, statistics and timestamps) that
 * RtcEngineManager hands to the engine and the event adapter.
 */
package app.rtc2

import app.stats.RtcStats

interface RtcStateStore {
	fun getUserId(): String
	fun setUserId(userId: String)
	fun getParams(): TRTCParams
	fun setParams(params: TRTCParams)
	val startTime: Long
	fun setEnabled(enabled: Boolean)
	fun setInRoom(inRoom: Boolean)
	fun setState(state: Int)
	var role: Int
	val maxRole: Int
	var stats: RtcStats
	var lastUpdateTime: Long
}
