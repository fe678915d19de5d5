/*
 * Declares the network call that loads a room's exclusive room data by its live id.
 */
package app.hut

import com.obrovan.core.liveroom.repo.datasource.hut.bean.LiveHutBean
import network.ApiCall
import retrofit2.http.GET
import retrofit2.http.Query

interface HutApi {

    @GET("/v3/video_rooms_new/exclusive_room")
    fun fetchExclusiveRoom(@Query("live_id") roomId: String): ApiCall<LiveHutBean>
}
