/*
 * Retrofit definition of the live-room bottom-tools endpoints. pushPkMessage puts routing and
 * content fields in the query string and sends a PkSendMessageRequestBody as the body.
 * inletHomepage is a plain GET with two query parameters, and sendGift is a form-encoded POST with
 * the gift id in the path. Each returns a nullable ApiCall2 that the caller must execute.
 */
package belnelia

import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.live.base.model.VideoChatMsgResponse
import com.daltavia.ui.live.pk_live.bean.LiveBlindBoxBean
import com.daltavia.ui.live.pk_live.bean.PkSendMessageRequestBody
import network.ApiCall2
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveBelneLiaApi {
    /**
     * The message content travels as a query parameter, separate from the request body.
     */
    @POST("v3/video_room/pk_live/push_msg")
    fun pushPkMessage(@Query("room_id") room_id: String?,
                      @Query("live_id") live_id: String?,
                      @Query("chat_room_id") chat_room_id: String?,
                      @Query("content") content: String?,
                      @Query("meta_type") type: String?,
                      @Body body: PkSendMessageRequestBody?)
            : ApiCall2<VideoChatMsgResponse>?

    @GET("v3/gifts/lottery/inlet_homepage")
    fun inletHomepage(@Query("scene_type") scene_type: String?,
                      @Query("cupid_id") cupid_id: String?)
            : ApiCall2<LiveBlindBoxBean>?

    @FormUrlEncoded
    @POST("v3/gifts/send/{id}")
    fun sendGift(@Path("id") giftId: String,
                 @Field("cupid_id") cupidId: String,
                 @Field("scene_id") sceneId: String,
                 @Field("scene_type") sceneType: String,
                 @Field("gift_count") giftCount: Int,
                 @Field("target_id") targetId: String,
                 @Field("package_gift") packageGift: Int,
                 @Field("live_id") liveId: String,
                 @Field("recomId") recomId: String,
                 @Field("refer_event") referEvent: String,
                 @Field("page_title") pageTitle: String)
            : ApiCall2<GiftConsumeRecord?>?
}
