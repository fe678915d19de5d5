/*
 * The relation endpoints that RelationCreateRepoImpl calls: apply for a bosom friend (CP) with a gift
 * (POST v3/relations/bosom_friends), send a friend request (POST v3/friend_requests), and check
 * beforehand whether either may be applied for (bosom_friends_check, friend_check). The same paths
 * and query names as ApiService's updateBosomFriends, sendFriendRequest, checkBosomFriends and
 * checkFriendRelation; the answers are the legacy envelope {code, error, data}.
 */
package api

import com.daltavia.feature.live.familyroom.base.bean.BindBosomFriendCheckBean
import com.daltavia.feature.live.familyroom.base.bean.BindFriendCheckBean
import com.obrovan.base.network.legacy.bean.ResponseWrapper
import network.ApiCall
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RelationApi {
    @POST("v3/relations/bosom_friends")
    fun applyBindBosomFriend(
        @Query("action") action: String?,
        @Query("category") category: String?,
        @Query("friend_level") friendLevel: String?,
        @Query("gift_id") giftId: String?,
        @Query("rose_count") roseCount: String?,
        @Query("target_id") targetId: String?,
        @Query("scene") scene: String?,
        @Query("room_type") roomType: String?,
        @Query("room_id") roomId: String?,
        @Query("pay_member_config") payMemberConfig: String?,
        @Query("unlock_member") unlockMember: String?,
        @Query("cupid") cupid: String?,
        @Query("mode") mode: String?,
    ): ApiCall<ResponseWrapper<Any>>

    @GET("v3/relations/bosom_friends_check")
    fun checkBindBosomFriend(
        @Query("target_id") targetId: String,
        @Query("category") category: Int?,
    ): ApiCall<ResponseWrapper<BindBosomFriendCheckBean>>

    @POST("v3/friend_requests")
    fun applyBindFriend(
        @Query("target_id") targetId: String,
        @Query("source_id") sourceId: String,
        @Query("source") source: String,
        @Query("scene") scene: Int,
        @Query("ab_group[]") abGroup: String,
    ): ApiCall<ResponseWrapper<Any>>

    @GET("v3/relations/friend_check")
    fun checkBindFriend(@Query("target_id") targetId: String): ApiCall<ResponseWrapper<BindFriendCheckBean>>
}
