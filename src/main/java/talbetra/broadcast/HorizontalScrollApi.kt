/*
 * Declares the two remote calls for the horizontal-scroll box. One claims a box and the other
 * fetches its details. Each returns an ApiCall that LiveTalbeTraDataSourceImpl awaits and maps to
 * a UI bean.
 */
package talbetra.broadcast

import network.ApiCall
import com.obrovan.core.liveroom.repo.datasource.broadcast.resp.DataSourceBoxBean
import com.obrovan.core.liveroom.repo.datasource.broadcast.resp.DataSourceReceiveBean
import uD.sb_2
import uD.sd_2
import uD.se_2
import uD.sn_2
import uD.ss_2

interface HorizontalScrollApi {

    /**
     * The claim call takes six identifiers, adding chatRoomId and from to the four that the box
     * lookup uses.
     */
    @sd_2
    @sn_2("/v3/active/horizontal_scroll/receive")
    fun getReceive(@sb_2("box_id") boxId: String,
                   @sb_2("live_id") liveId: String,
                   @sb_2("room_id") roomId: String,
                   @sb_2("chatRoomId") chatRoomId: String,
                   @sb_2("mode") mode: String,
                   @sb_2("from") from: String): ApiCall<DataSourceReceiveBean>

    @se_2("/v3/active/horizontal_scroll/box")
    fun getBox(@ss_2("box_id") boxId: String,
               @ss_2("live_id") liveId: String,
               @ss_2("room_id") roomId: String,
               @ss_2("mode") mode: String): ApiCall<DataSourceBoxBean>

}
