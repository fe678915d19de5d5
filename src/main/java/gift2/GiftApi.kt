/*
 * The gift panel's server calls (QuadeLioRepoImpl): the bosom-friend bind with a gift, the board and
 * its tabs (unlit, bosom-binding, crystal box, package, CP announcement), recommended gifts, the gift
 * banner, the chat-ticket tip and sending a gift. Each answers in the {code, error, data} envelope.
 */
package gift2

import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.live.business.quadelio.bean.GiftChatTicketTip
import com.daltavia.ui.live.business.quadelio.repo.bean.QuadeLioResponse
import com.daltavia.ui.live.business.quadelio.repo.bean.QuadeLioTabResponse
import com.daltavia.ui.live.business.quadelio.repo.bean.RecomGiftList
import com.daltavia.ui.live.video.bean.VideoBannerModel
import com.daltavia.ui.message.bean.BosomFriendsGiftBean
import network.ApiCall2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GiftApi {

    /** The same bind request as ApiService.updateBosomFriends, every value in the query string. */
    @POST("v3/relations/bosom_friends")
    fun requestBosomFriendsGiftUrl(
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
    ): ApiCall2<BosomFriendsGiftBean>

    /**
     * The unlit-gifts tab. scene_id and scene_type are always sent, even as empty strings, while
     * target_id is dropped when null.
     */
    @GET("v3/gifts/unlight_list")
    fun fetchUnlightGifts(@Query("scene_id") sceneId: String, @Query("scene_type") sceneType: String, @Query("target_id") targetId: String?): ApiCall2<QuadeLioTabResponse>

    /**
     * The gift banner depends on the scene type alone and answers with a VideoBannerModel rather
     * than a tab response.
     */
    @GET("v3/operation/gift")
    fun fetchOperationGift(@Query("scene_type") sceneType: String): ApiCall2<VideoBannerModel>

    /**
     * The bosom-binding tab is asked for one target member, whose id is required.
     */
    @GET("v3/gifts/bosom_binding_list")
    fun fetchBosomBindingList(@Query("target_id") targetId: String): ApiCall2<QuadeLioTabResponse>

    /**
     * Takes no parameters, so the crystal-box tab request is the same for every room and target.
     */
    @GET("v3/gifts/crystal_box_list")
    fun fetchCrystalBoxList(): ApiCall2<QuadeLioTabResponse>

    /**
     * The whole board answers with a QuadeLioResponse, while the single tabs answer with
     * QuadeLioTabResponse.
     */
    @GET("v3/gifts/gift_board")
    fun fetchQuadeLioData(@Query("cupid_id") cupidId: String, @Query("scene_id") sceneId: String, @Query("scene_type") sceneType: String): ApiCall2<QuadeLioResponse>

    /**
     * All four ids are required strings, so a caller without a target must still pass a value, for
     * example "".
     */
    @GET("v3/gifts/recommend_list")
    fun fetchRecommendGifts(
        @Query("cupid_id") cupidId: String,
        @Query("scene_id") sceneId: String,
        @Query("scene_type") sceneType: String,
        @Query("target_id") targetId: String,
    ): ApiCall2<RecomGiftList>

    /**
     * Both ids are Ints that Retrofit writes as decimal text, so gift 12 with package gift 0 goes
     * as gift_id=12&package_gift_id=0.
     */
    @GET("v3/gifts/chat_ticket_tip")
    fun fetchChatTicketTip(@Query("gift_id") giftId: Int, @Query("package_gift_id") packageGiftId: Int): ApiCall2<GiftChatTicketTip>

    /**
     * cupid_id and package_param are dropped when null; scene_id, scene_type and live_id are
     * always sent.
     */
    @GET("v3/gifts/package_list_new")
    fun fetchPackageList(
        @Query("cupid_id") cupidId: String?,
        @Query("scene_id") sceneId: String,
        @Query("scene_type") sceneType: String,
        @Query("live_id") liveId: String,
        @Query("package_param") packageGiftParam: String?,
    ): ApiCall2<QuadeLioTabResponse>

    /**
     * The CP announcement tab is asked for one target member only.
     */
    @GET("v3/gifts/cp_announce_list")
    fun fetchCpAnnounceGifts(@Query("target_id") targetId: String): ApiCall2<QuadeLioTabResponse>

    /** The same path as ApiService.sendGift, with the gift panel's fields and the tap position. */
    @FormUrlEncoded
    @POST("v3/gift/{id}")
    fun sendGift(
        @Path("id") giftId: String,
        @Field("cupid_id") cupidId: String,
        @Field("scene_id") sceneId: String,
        @Field("scene_type") sceneType: String,
        @Field("gift_count") giftCount: Int,
        @Field("target_id") targetId: String,
        @Field("package_gift") packageGift: Int,
        @Field("live_id") liveId: String,
        @Field("recomId") recomId: String,
        @Field("refer_event") referEvent: String?,
        @Field("page_title") pageTitle: String?,
        @Field("g_x") g_x: Int?,
        @Field("g_y") g_y: Int?,
    ): ApiCall2<GiftConsumeRecord>
}
