/*
 * Declares a single room-sync call on the path template v2/rooms/{id}/sync.json. It takes a room
 * id and a EvviViaRecord and returns sa_2 of EvviViaResponse.
 */
package app.evvivia

import com.daltavia.ui.live.audio.seven.repo.req.EvviViaRecord
import com.daltavia.ui.live.audio.seven.repo.resp.EvviViaResponse
import rD.sa_2
import uD.sn_2
import uD.sr_2

/**
 * EvviViaApi.kt
 */
interface EvviViaApi {
    @sn_2("v2/rooms/{id}/sync.json")
    fun syncRoom(@sr_2("id") id: String, @uD.s evviViaRecord: EvviViaRecord): sa_2<EvviViaResponse>
}
