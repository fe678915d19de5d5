/*
 * The home swipe cards' requests: one member's card details, the card list (whole or by page and
 * category), the nearby list that replaces it in one package, and the like-or-pass decision on a card.
 */
package app.home.api

import com.daltavia.home_api.bean.LikeOrNotResponseBody
import com.daltavia.home_common.bean.CardMember
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CardMemberApi {

    @GET("v3/members/info")
    fun getMemberInfo(
        @Query("target_id") id: String?,
        @Query("scene_id") sceneId: String?,
        @Query("scene_type") sceneType: String?,
        @Query("omit_visitor") ignoreVisitor: Int
    ): Call<CardMember>

    /** The same member record, as the vest card asks for it. */
    @GET("v3/members/info")
    fun getMemberDetail(
        @Query("target_id") id: String?,
        @Query("scene_id") sceneId: String?,
        @Query("scene_type") sceneType: String?,
        @Query("omit_visitor") ignoreVisitor: Int
    ): Call<CardMember>

    @GET("v3/members/nearby_new")
    fun getNearbyMembers(@Query("group_ab[]") group: String): Call<ArrayList<CardMember>>

    @GET("v3/home/card_members")
    fun getCardMembers(@QueryMap params: Map<String, @JvmSuppressWildcards Any>?): Call<ArrayList<CardMember>>

    @GET("v3/home/card_members")
    fun getCardMembersByPage(@Query("page") page: Int, @Query("category") category: String): Call<ArrayList<CardMember>>

    @FormUrlEncoded
    @POST("v3/home/card_members/{id}/like")
    fun postLikeOrNot(
        @Path("id") id: String?,
        @Field("recom_id") recomId: String?,
        @Field("source") source: String?
    ): Call<LikeOrNotResponseBody>
}
