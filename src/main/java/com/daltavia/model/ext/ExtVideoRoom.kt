/*
 * Room checks read from a VideoRoom answer.
 */
package com.daltavia.model.ext

import android.content.Context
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

/** The matchmaker's (presenter's) member id; "" when the room has none. */
fun VideoRoom.getMatchmakerId(): String = presenter?.member_id ?: ""

/**
 * The id of the stage guest of the other sex than the logged-in member (the male guest for a female
 * member, the female guest otherwise); "" when that seat is empty.
 */
fun VideoRoom.getSourceId(context: Context? = null): String {
    val guest = if (ExtCurrentMember.mine(context).isFemale) male else female
    return guest?.member_id ?: ""
}

/** The audience member memberId on one of the room's audio mics; null when they hold none. */
fun VideoRoom.getAudienceNormalMicMember(memberId: String?): LiveMember? {
    if (memberId.isNullOrEmpty()) return null
    return audio_live_members.orEmpty().firstOrNull { it.member_id == memberId }
}

/**
 * The room's member who sent a mic invitation: the presenter or a guest whose id is senderId; null
 * when nobody in the room has that id.
 */
fun VideoRoom.inVideoInvide(senderId: String?): com.daltavia.model.live.LiveMember? {
    if (senderId.isNullOrEmpty()) return null
    return listOfNotNull(presenter, male, female, member).firstOrNull { it.member_id == senderId }
}
