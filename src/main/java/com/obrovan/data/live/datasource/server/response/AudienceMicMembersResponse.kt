/*
 * Reply of v3/video_room/audience_audio_members: the audience members on audio-stream mics and on the
 * normal audience mics, each keyed by its mic index (0 based).
 */
package com.obrovan.data.live.datasource.server.response

class AudienceMicMembersResponse(
    val audience_audio_live_members: Map<Int, RoomMemberBean>? = null,
    val audience_normal_members: Map<Int, RoomMemberBean>? = null,
)
