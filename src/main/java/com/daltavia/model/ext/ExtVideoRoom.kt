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

/** Page label of a party-list room for tracking: "七人场" for a seven-person room, else "三方公开". */
fun com.daltavia.ui.home.bean.FindFriendRoomBean.getdotPage(): String =
    if (isMakeFriendMany()) "七人场" else "三方公开"

/** The stage member (presenter, male or female guest, audio mic) whose id is memberId; null when none is, or for a null id. */
fun VideoRoom.inVideoRoom(memberId: String?): LiveMember? {
    if (memberId.isNullOrEmpty()) return null
    return (listOfNotNull(presenter, male, female) + audioMicMembers()).firstOrNull { it.member_id == memberId }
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
    return audioMicMembers().firstOrNull { it.member_id == memberId }
}

/** The members on the room's audio mics (seat map values), as stage members. */
private fun VideoRoom.audioMicMembers(): List<LiveMember> = audio_live_members.orEmpty().values.map {
    LiveMember().apply { member_id = it.id; nickname = it.nickname; avatar_url = it.avatar_url; sex = it.seat }
}

/**
 * The room's member who sent a mic invitation: the presenter or a guest whose id is senderId; null
 * when nobody in the room has that id.
 */
fun VideoRoom.inVideoInvide(senderId: String?): com.daltavia.model.live.LiveMember? {
    if (senderId.isNullOrEmpty()) return null
    return listOfNotNull(presenter, male, female, member).firstOrNull { it.member_id == senderId }
}

/** The invited guest a room list card shows the logged-in member: the invited male for a female member, the invited female otherwise. */
private fun VideoRoom.oppositeGuest(context: Context?): LiveMember? =
    if (ExtCurrentMember.mine(context).isFemale) invite_male?.member else invite_female?.member

/** Id of the invited guest of the other sex; "" when that seat is empty. */
fun VideoRoom.getOppositeGenderId(context: Context?): String = oppositeGuest(context)?.member_id ?: ""

/** The card's member id: the room's member when the card recommends the matchmaker, else the invited guest of the other sex. */
fun VideoRoom.getSourceIdWithMatchMaker(context: Context?): String =
    if (recommend_matchmaker == 1) member?.member_id ?: "" else getOppositeGenderId(context)

/** Age, location and distance of the invited guest of the other sex; "" when unknown. */
fun VideoRoom.getAge(context: Context?): String = oppositeGuest(context)?.age?.takeIf { it > 0 }?.toString() ?: ""
fun VideoRoom.getLocation(context: Context?): String = oppositeGuest(context)?.location ?: ""
fun VideoRoom.getDistance(context: Context?): String = oppositeGuest(context)?.distance ?: ""

/**
 * The guest_list of a gift-sent event: the ids of the members on the room's stage and mics
 * (presenter, guests, audio mics) other than the sender.
 */
fun VideoRoom.getSensorsGuestList(currentMember: com.daltavia.ui.me.bean.CurrentMember?): List<String> =
    (listOfNotNull(presenter, male, female) + audioMicMembers()).mapNotNull { it.member_id }
        .filter { it != currentMember?.id }.distinct()

/**
 * Whom the guest-side gift prompt suggests a gift for: a guest on stage (the female guest first,
 * then the male one) other than the member memberId; null when no such guest sits there.
 */
fun VideoRoom.getDefaultGiftTarget(memberId: String?): LiveMember? =
    listOfNotNull(female, male).firstOrNull { !it.member_id.isNullOrEmpty() && it.member_id != memberId }

/** The room's page title in gift prompt tracking: its type, as getdotPage names it. */
fun VideoRoom.getPageTitle(): String = getdotPage()
