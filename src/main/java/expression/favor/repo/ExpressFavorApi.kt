/*
 * Declares the HTTP endpoints for sending gifts and signalling interest in video rooms and blind
 * dates; ExpressFavorRepoImpl invokes them and awaits the returned call objects. Gift sending
 * posts form fields with the gift id in the path. The male feel gift instead passes its gift id as
 * a query parameter with no form body. Each answers in the {code, error, data} envelope (ApiCall2), whose
 * code the repository tells apart (first-pay and VIP prompts).
 */
package expression.favor.repo

import network.ApiCall
import network.ApiCall2
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface ExpressFavorApi {

    /**
     * 送礼
     */
    @POST("v3/gift/{id}")
    @FormUrlEncoded
    fun sendGiftRecord(
        @Path("id") giftId: Int,
        @Field("target_id") targetId: String,
        @Field("scene_type") sceneType: String,
        @Field("scene_id") sceneId: String,
        @Field("count") count: Int,
        @Field("box_category") boxCategory: String?,
        @Field("package_gift_id") packageGiftId: Int,
        @Field("boost_id") boostId: Long,
        @Field("recomId") recomId: String?
    ): ApiCall2<GiftConsumeRecord>

    /**
     * 无意愿接口
     */
    @POST("v3/video_rooms_new/{id}/no_feel")
    fun postNoFeel(@Path("id") sceneId: String): ApiCall2<Any>

    /**
     * 连续关注接口
     */
    @POST("v2/video_blind_dates/{id}/female_has_feel")
    fun postFemaleHasFeel(@Path("id") blindDateId: String): ApiCall2<Any>

    /**
     * 男性心动送礼
     */
    @POST("v2/video_blind_dates/{id}/male_has_feel")
    fun sendMaleFeelGift(
        @Path("id") blindDateId: String,
        @Query("gift_id") giftId: Int
    ): ApiCall2<GiftConsumeRecord>
}
