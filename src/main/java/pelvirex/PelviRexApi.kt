/*
 * Retrofit declarations for the boost-gift endpoints: listing and detailing boost gifts, checking
 * and drawing boost red packs, reading red-pack lottery details, and posting a gift send that
 * returns a consumption record. List and detail return ApiCall2, the high-value check returns
 * ApiCall, and the rest return plain Retrofit Call objects, so each caller needs the matching
 * wrapper.
 */
package pelvirex

import network.ApiCall
import network.ApiCall2
import retrofit2.Call
import com.daltavia.feature.live.wish.bean.PelviRexDetailBean
import com.daltavia.feature.live.wish.bean.PelviRexListBean
import com.daltavia.ui.live.video.bean.BoostRedPackageCheckBean
import com.daltavia.feature.live.wish.bean.BoostRedPackageLotteryListBean
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PelviRexApi {
    /**
     * record_id defaults to 0, so callers that leave it out still send record_id=0 in the query
     * string.
     */
    @GET("v3/gifts/new_boost_gift_list")
    fun getPelviRexList(@Query("boost_type") boost_type: String,
                         @Query("cupid") cupid: String,
                         @Query("room_id") roomid: String,
                         @Query("live_id") liveid: String,
                         @Query("scene_type") scene_type: String,
                         @Query("record_id") record_id: Int = 0 ): ApiCall2<PelviRexListBean>

    @GET("v3/gifts/new_boost_gift_detail")
    fun getPelviRexDetail(@Query("gift_id") gift_id:String,
                         @Query("cupid") cupid: String,
                         @Query("room_id") roomid: String,
                         @Query("live_id") liveid: String,
                         @Query("scene_type") scene_type: String
): ApiCall2<PelviRexDetailBean>

    @FormUrlEncoded
    @POST("v3/gifts/boost_redpackage/lottery/new")
    fun lotteryBoostRedPack(
        @Field("redpackage_id") redpackage_id: String,
        @Field("cupid_id") cupid_id: String,
        @Field("room_type") roomType: Int,
        @Field("boost_type") boostType: String,
        @Field("record_id") record_id: Int
    ): Call<BoostRedPackageCheckBean>
    @GET("v3/gifts/highvalue/redpack_check")
    fun checkRedPackHighValue(
        @Query("cupid") cupid: String,
        @Query("live_id") liveId: String
    ): ApiCall<Any>

    @GET("v3/gifts/boost_redpackage/details")
    fun getBoostRedPackDetails(
        @Query("redpackage_id") redpackage_id: String,
        @Query("record_id") record_id: Int?
    ): Call<BoostRedPackageLotteryListBean>

    /**
     * The gift id fills the {id} path segment, so id 42 posts to v3/gift/42. The remaining fields
     * go in the form body.
     */
    @FormUrlEncoded
    @POST("v3/gift/{id}")
    fun getGiftConsumeRecord(
        @Path("id") id: Int,
        @Field("target_id") targetId: String,
        @Field("scene_type") scene_type: String,
        @Field("scene_id") scene_id: String,
        @Field("count") count: Int,
        @Field("box_category") boxCategory: String,
        @Field("package_gift_id") package_gift_id: Int,
        @Field("boost_id") boost_id: Long,
        @Field("recomId") recomId: String
    ): Call<GiftConsumeRecord>

}
