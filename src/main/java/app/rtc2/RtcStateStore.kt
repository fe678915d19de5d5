/*
 * Contract for shared call state (user, room parameters, role, connection, statistics and
 * timestamps) that RtcEngineManager hands to the engine and the event adapter.
 */
package app.rtc2

import app.rtc.model.RtcStats

interface RtcStateStore {
	var userId: String
	var params: TRTCParams
	var roomEnterStartTime: Long
	var enabled: Boolean
	var isInRoom: Boolean
	var connectionState: Int
	var isAudioSpeaker: Boolean
	var role: Int
	val maxRole: Int
	var rtcStats: RtcStats
	var lastConnectionChangeTime: Long
}
