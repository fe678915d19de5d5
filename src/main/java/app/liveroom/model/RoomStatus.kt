/*
 * Outcome of a room resync: the raw room reply, the on-mic and audience-mic members keyed by member
 * id, and the new room state (null when the call failed).
 */
package app.liveroom.model

import com.obrovan.data.live.datasource.server.response.OpenLiveResponse
import com.obrovan.data.live.datasource.server.response.RoomMemberBean
import ktv.AudienceListState

data class RoomStatus(
    val roomInfo: OpenLiveResponse?,
    val members: Map<String, RoomMemberBean>,
    val state: AudienceListState?,
)
