/*
 * Room checks read from a VideoRoom answer.
 */
package com.daltavia.model.ext

import com.daltavia.model.live.LiveMember
import com.daltavia.ui.live.video.bean.VideoRoom

/** True when the room lets its audience speak on the audio mic (audience_audio_mic_permission 1). */
fun VideoRoom.hasAudienceAudioMicPermission(): Boolean = audience_audio_mic_permission == 1

/** True for a private (exclusive, "专属") video room: the room's unvisible flag. */
fun VideoRoom.isPrivateVideo(): Boolean = unvisible

/** True for a party (three-meeting) room, the list's "聚会" rooms: audio_mic_flag 3. */
fun VideoRoom.isPartyRoom(): Boolean = audio_mic_flag == 3

/** True while the room's audio mics are open for linking ("语音连麦中"): five- or seven-mic mode (audio_mic_flag 1 or 2). */
fun VideoRoom.hasAudioMicPermission(): Boolean = audio_mic_flag == 1 || audio_mic_flag == 2

/** Room type for tracking events: "三方专属" (private), "三方语音" (audio blind date) or "三方公开". */
fun VideoRoom.getdotPage(): String = when {
    isPrivateVideo() -> "三方专属"
    isAudioBlindDate() -> "三方语音"
    else -> "三方公开"
}

/** The stage member (presenter, male or female guest, audio mic) whose id is memberId; null when none is, or for a null id. */
fun VideoRoom.inVideoRoom(memberId: String?): LiveMember? {
    if (memberId.isNullOrEmpty()) return null
    return (listOfNotNull(presenter, male, female) + audio_live_members.orEmpty()).firstOrNull { it.member_id == memberId }
}
