/*
 * Holds the room-entry settings for a TRTC session. Every field has a default, so TRTCParams()
 * yields an empty anchor-role set.
 */
package app.rtc2

import com.tencent.trtc.TRTCCloudDef

data class TRTCParams(
	val sdkAppId: Int = 0,
	val userId: String = "",
	val userSig: String? = "",
	val strRoomId: String = "",
	val role: Int = TRTCCloudDef.TRTCRoleAnchor,
	val streamId: String? = "",
	val userDefineRecordId: String? = "",
	val privateMapKey: String? = "",
	val businessInfo: String? = ""
)
