/*
 * Declares the network call that loads a room's exclusive room data by its live id.
 */
package app.hut

import com.obrovan.core.liveroom.repo.datasource.hut.bean.LiveHutBean
import network.ApiCall
import uD.se_2
import uD.ss_2

interface HutApi {

    @se_2("/v3/video_rooms_new/exclusive_room")
    fun fetchExclusiveRoom(@ss_2("live_id") roomId: String): ApiCall<LiveHutBean>
}
