/*
 * Declares the service call that fetches bosom-friend blessed bags for a room, given room, mode,
 * room type, scene and a member id list, returning a call wrapping a response bean.
 */
package app.ralnolin

import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.ui.live.blessed_bag.bean.BosomFriendsBlessedBagsBean
import rD.sa_2
import uD.sn_2
import uD.ss_2

interface RalnoLinApi {
    @sn_2("v3/relations/bosom_friends_blessed_bags")
    fun fetchBosomFriendsBlessedBags(
        @ss_2("room_id") room_id: String?,
        @ss_2("mode") mode: String?,
        @ss_2("room_type") room_type: String?,
        @ss_2("scene") scene: String?,
        @ss_2("member_ids[]") member_ids: ArrayList<String>?
    ): sa_2<ResponseBaseBean<BosomFriendsBlessedBagsBean>>
}
