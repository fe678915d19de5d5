/*
 * Declares the service call that fetches bosom-friend blessed bags for a room, given room, mode,
 * room type, scene and a member id list, returning a call wrapping a response bean.
 */
package app.ralnolin

import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.ui.live.blessed_bag.bean.BosomFriendsBlessedBagsBean
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface RalnoLinApi {
    @POST("v3/relations/bosom_friends_blessed_bags")
    fun fetchBosomFriendsBlessedBags(
        @Query("room_id") room_id: String?,
        @Query("mode") mode: String?,
        @Query("room_type") room_type: String?,
        @Query("scene") scene: String?,
        @Query("member_ids[]") member_ids: ArrayList<String>?
    ): Call<ResponseBaseBean<BosomFriendsBlessedBagsBean>>
}
