/*
 * Declares a single room-sync call on the path template v2/rooms/{id}/sync.json. It takes a room
 * id and a EvviViaRecord and returns Call of EvviViaResponse.
 */
package app.evvivia

import com.daltavia.ui.live.audio.seven.repo.req.EvviViaRecord
import com.daltavia.ui.live.audio.seven.repo.resp.EvviViaResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * EvviViaApi.kt
 */
interface EvviViaApi {
    @POST("v2/rooms/{id}/sync.json")
    fun syncRoom(@Path("id") id: String, @Body evviViaRecord: EvviViaRecord): Call<EvviViaResponse>
}
