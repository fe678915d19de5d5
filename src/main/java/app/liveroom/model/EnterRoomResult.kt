/*
 * Outcome of entering, joining, opening or reloading a room on the server: the raw enter reply (null
 * when the call failed) and the room state made from it (Success with the host seat, Loaded/Idle for a
 * free room, Error with the reason).
 */
package app.liveroom.model

import com.obrovan.data.live.datasource.server.response.OpenLiveResponse
import ktv.AudienceListState

data class EnterRoomResult(
    val response: OpenLiveResponse?,
    val state: AudienceListState,
)
