/*
 * Declares the Retrofit endpoints for private chat: room lists, greeting ("hello") groups, gift
 * tasks, diary prompts, quick messages, payment bubbles and backgrounds, and ticket status. Return
 * shapes differ. Plain Call and ApiCall carry the ResponseBaseBean envelope in their type
 * argument, while ApiCall2 names only the payload. The two suspend methods return the envelope
 * directly, so each caller must unwrap to match its method.
 */
package app.message.api

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.liveroom.config.LiveV3Configuration
import com.obrovan.data.message.bean.ConversationPaymentInfo
import com.obrovan.data.message.db.table.MessageEntity
import com.daltavia.ui.message.bean.AITopics
import com.daltavia.ui.message.bean.AchieveShowResponse
import com.daltavia.ui.message.bean.ChatMsgBackground
import com.daltavia.ui.message.bean.ChatMsgBubble
import com.daltavia.ui.message.bean.ConversationTopLiveBean
import com.daltavia.ui.message.bean.ExperienceCardResponse
import com.daltavia.ui.message.bean.MessageLiveRoomEntrance
import com.daltavia.ui.message.bean.ReceiveTicketBean
import com.daltavia.ui.message.bean.RecomCoverFaceBean
import com.daltavia.ui.message.bean.RecomExpInfo
import com.daltavia.ui.message.bean.RecomHistoryTopN
import com.daltavia.ui.message.bean.SyriVelChildItemBean
import com.daltavia.ui.message.bean.SyriVelLivesBean
import com.daltavia.ui.message.detail.block.BlockStatusBean
import com.daltavia.ui.message.detail.diary.HeartDiaryResponse
import com.daltavia.ui.message.detail.gift.GiftRepeatResponse
import com.daltavia.ui.message.detail.gift.GiftSendFreeResponse
import com.daltavia.ui.message.editcall.bean.EditCallResponse
import com.daltavia.ui.message.editcall.bean.MyCallListResponse
import com.daltavia.ui.message.editcall.bean.SendCallScheduleResponse
import com.daltavia.ui.message.editcall.bean.UploadFileResponse
import com.daltavia.ui.message.util.CompleteInfo
import network.ApiCall
import network.ApiCall2
import retrofit2.Call
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 消息聊天 API
 */
interface MessageChatApi {

    /**
     * The response is the envelope around a list of MessageEntity rows.
     */
    @GET("v3/chats/common_chat_list")
    fun fetchCommonChatList(): Call<ResponseBaseBean<List<MessageEntity>>>

    /**
     * All three query values are required non-null strings and are appended to the URL.
     */
    @GET("v3/operation/private_chat")
    fun fetchPrivateChatConfig(
        @Query(value = "target_id") targetMemberId: String,
        @Query(value = "scene") scene: String,
        @Query(value = "mode") mode: String
    ): ApiCall<ResponseBaseBean<List<LiveV3Configuration.DataBean>>>

    /**
     * The page and category values go in the query string. Each call returns a single page, so
     * callers step the page number themselves.
     */
    @GET("v3/new_video_rooms/live_list")
    fun fetchLiveList(
        @Query(value = "page") page: Int,
        @Query(value = "category") category: String
    ): Call<ResponseBaseBean<List<SyriVelChildItemBean>>>

    @GET("v3/chats/recommend_live_rooms")
    fun fetchRecommendLiveRooms(): Call<ResponseBaseBean<List<ConversationTopLiveBean>>>

    @GET("v3/chats/family_hall_list")
    fun fetchFamilyHallList(): ApiCall2<List<ConversationTopLiveBean>>

    /**
     * Retrofit rejects a FormUrlEncoded method that has no Field, so the single action field is
     * what makes this a valid form POST.
     */
    @FormUrlEncoded
    @POST("v3/member/update_profile_entrance")
    fun updateProfileEntrance(
        @Field(value = "action") action: String
    ): ApiCall2<Any>

    @GET("v3/member/profile_fill_status")
    fun fetchProfileFillStatus(): ApiCall2<CompleteInfo>

    @GET("v3/new_male_guide/card_info")
    fun fetchMaleGuideCard(): ApiCall2<MessageLiveRoomEntrance>

    @GET("v3/new_user/experience_1v1_card")
    fun fetchExperienceCard(
        @Query("target_id") targetId: String
    ): Call<ResponseBaseBean<ExperienceCardResponse>>

    @GET("v3/chats/recom_exps/exp_info")
    fun fetchRecomExpInfo(): ApiCall2<RecomExpInfo>

    @GET("v3/chats/recom_exps/history_top_n")
    fun fetchRecomHistoryTopN(): ApiCall2<RecomHistoryTopN>

    /**
     * The body is parsed as a bare list with no ResponseBaseBean around it.
     */
    @GET("v3/masked_ball/rec_list")
    fun fetchRecomCoverFaces(): Call<List<RecomCoverFaceBean>>

    @Multipart
    @POST("v3/chat/hello_upload_file")
    fun uploadHelloFile(
        @Part("msg_type") msgType: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<ResponseBaseBean<UploadFileResponse>>

    /**
     * This hits the same upload endpoint as uploadHelloFile but is typed through ApiCall2 with
     * just the UploadFileResponse payload.
     */
    @Multipart
    @POST("v3/chat/hello_upload_file")
    fun uploadHelloFileBare(
        @Part("msg_type") msgType: RequestBody,
        @Part file: MultipartBody.Part
    ): ApiCall2<UploadFileResponse>

    /**
     * Retrofit sends one hello_detail[] field for each URL in the list. When the list is null, the
     * field is left out entirely.
     */
    @FormUrlEncoded
    @POST("v3/chat/update_hello_group")
    fun updateHelloGroup(
        @Field(value = "group_id") groupId: Long,
        @Field(value = "title") callTitle: String,
        @Field(value = "action") action: Int,
        @Field(value = "hello_detail[]")
        uploadImgUrls: ArrayList<String>?
    ): ApiCall2<Unit>

    @GET("v3/chat/hello_group_detail")
    fun fetchHelloGroupDetail(
        @Query(value = "group_id") groupId: Long
    ): ApiCall2<EditCallResponse>

    @GET("v3/recommend_label/member_label_can_show")
    fun fetchAchieveShow(): ApiCall2<AchieveShowResponse>

    /**
     * status_to carries the target auto-reply state as an Int, and entrance names where the change
     * came from.
     */
    @FormUrlEncoded
    @POST("v3/chats/match/change_auto_reply")
    fun changeAutoReply(
        @Field(value = "entrance") entrance: String?,
        @Field(value = "status_to") status: Int
    ): ApiCall2<Any>

    /**
     * A POST whose only value is target_id in the URL query; there is no form body.
     */
    @POST("v3/chats/change_jump_status")
    fun changeJumpStatus(
        @Query(value = "target_id") targetMemberId: String
    ): ApiCall2<Any>

    /**
     * source is nullable. When it is null, Retrofit omits chat_source from the form, while the
     * other four fields are always sent.
     */
    @FormUrlEncoded
    @POST("v3/video_room_base/check")
    fun checkVideoRoom(
        @Field(value = "mode") mode: String,
        @Field(value = "target_id") targetId: String,
        @Field(value = "chat_source") source: Int?,
        @Field(value = "scene") scene: String,
        @Field(value = "mic_type") micType: String
    ): ApiCall2<Any>

    @FormUrlEncoded
    @POST("v3/chat/check_msg")
    fun checkMsg(
        @Field(value = "msg_type") msgType: Int,
        @Field(value = "content") content: String
    ): ApiCall2<Unit>

    /**
     * Every identifier goes as a form string except chat_type and gift_id. The response is the
     * GiftSendFreeResponse inside the envelope.
     */
    @FormUrlEncoded
    @POST("v3/chats/guide_gift")
    fun fetchGuideGift(
        @Field(value = "chat_type") chatType: Int,
        @Field(value = "target_id") targetId: String,
        @Field(value = "gift_id") giftId: Int,
        @Field(value = "scene_type") sceneType: String,
        @Field(value = "cup_id") cupId: String,
        @Field(value = "chat_id") chatId: String,
        @Field(value = "room_id") roomId: String,
        @Field(value = "live_id") liveId: String
    ): ApiCall<ResponseBaseBean<GiftSendFreeResponse>>

    /**
     * This takes the same room identifiers as fetchGuideGift, plus request_source and
     * chat_time_duration as integers.
     */
    @FormUrlEncoded
    @POST("v3/chats/refresh_room_gift_task")
    fun refreshRoomGiftTask(
        @Field(value = "chat_type") chatType: Int,
        @Field(value = "target_id") targetId: String,
        @Field(value = "cup_id") cupId: String,
        @Field(value = "chat_id") chatId: String,
        @Field(value = "room_id") roomId: String,
        @Field(value = "live_id") liveId: String,
        @Field(value = "request_source") requestSource: Int,
        @Field(value = "chat_time_duration") chatTimeDuration: Int
    ): ApiCall<ResponseBaseBean<GiftRepeatResponse>>

    @FormUrlEncoded
    @POST("v3/chat/del_hello_group")
    fun deleteHelloGroup(
        @Field(value = "group_id") groupId: Long
    ): ApiCall2<Any>

    @FormUrlEncoded
    @POST("v3/chat/send_hello_group")
    fun sendHelloGroup(
        @Field(value = "group_id") groupId: Long,
        @Field(value = "chat_id") chatId: String?,
        @Field(value = "trace_id") traceId: String?
    ): ApiCall2<Any>

    /**
     * The schedule is looked up by chat_id alone.
     */
    @GET("v3/chat/get_hello_group_schedule")
    fun fetchHelloGroupSchedule(
        @Query(value = "chat_id") chatId: String
    ): ApiCall2<SendCallScheduleResponse>

    @FormUrlEncoded
    @POST("v3/chat/hello_group_tag")
    fun updateHelloGroupTag(
        @Field(value = "group_id") groupId: Long,
        @Field(value = "action") action: Int,
        @Field(value = "tag") tag: Int
    ): ApiCall2<Any>

    /** The member's own greeting groups (the same list without a chat); total asks for the count. */
    @GET("v3/chat/hello_group")
    fun getMyCallList(@Query(value = "is_need_total") total: Int): ApiCall2<MyCallListResponse>

    /**
     * chatId has a Kotlin default, so callers may pass only needTotal.
     */
    @GET("v3/chat/hello_group")
    fun fetchHelloGroupList(
        @Query(value = "is_need_total") needTotal: Int,
        @Query(value = "chat_id") chatId: String = ""
    ): ApiCall2<MyCallListResponse>

    /**
     * All three parameters have defaults. When chatId is left null, chat_id is omitted from the
     * form.
     */
    @FormUrlEncoded
    @POST("v3/chat/register_reward_pop")
    fun registerRewardPop(
        @Field(value = "sign_in_pop") signInPop: Int = 0,
        @Field(value = "source") source: Int = 0,
        @Field(value = "chat_id") chatId: String? = null
    ): Call<ResponseBaseBean<ReceiveTicketBean>>

    /**
     * When sceneId is null, scene_id is not sent.
     */
    @FormUrlEncoded
    @POST("v3/tasks/impressed_diary_action")
    fun impressedDiaryAction(
        @Field(value = "action") action: Int,
        @Field(value = "target_id") targetId: String,
        @Field(value = "scene_id") sceneId: String? = null
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("v3/tasks/impressed_diary_show")
    fun fetchImpressedDiaryShow(
        @Field(value = "target_id") targetId: String
    ): ApiCall<ResponseBaseBean<HeartDiaryResponse>>

    @FormUrlEncoded
    @POST("v3/chats/send_record/quick_msg")
    fun sendQuickMsg(
        @Field(value = "conversation_id") conversationId: String,
        @Field(value = "target_id") targetId: String,
        @Field(value = "ai_tid") aiTid: String
    ): Call<ResponseBaseBean<Unit>>

    /**
     * Retrofit writes refresh into the query as the text true or false.
     */
    @GET("v3/chats/config/quick_msg_new")
    fun fetchQuickMsgConfig(
        @Query(value = "conversation_id") conversationId: String,
        @Query(value = "target_id") targetId: String,
        @Query(value = "refresh") refresh: Boolean
    ): Call<ResponseBaseBean<List<AITopics>>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path on
     * the base URL. As a suspend method it returns the envelope directly and throws on a non-2xx
     * HTTP response.
     */
    @FormUrlEncoded
    @POST("/v3/conversation/payment/urgent")
    suspend fun sendUrgentPayment(
        @Field(value = "last_msg") lastMsg: String,
        @Field(value = "target_id") targetId: String,
        @Field(value = "msg_id") msgId: String,
        @Field(value = "chat_id") chatId: String
    ): ResponseBaseBean<Any>

    /**
     * This also starts at the host root and returns the envelope directly when awaited.
     */
    @GET("/v3/conversation/payment/info")
    suspend fun fetchPaymentInfo(
        @Query(value = "target_id") memberId: String
    ): ResponseBaseBean<ConversationPaymentInfo>

    @GET("v3/relations/friend_rights")
    fun fetchFriendRights(@Query("target_id") targetId: String): Call<ResponseBaseBean<ApiResult>>

    @GET("v3/conversation/payment/img/list")
    fun fetchPaymentImages(
        @Query(value = "target_id") memberId: String
    ): ApiCall2<List<ChatMsgBubble>>

    /**
     * A null bubbleId leaves img_id out of the form.
     */
    @FormUrlEncoded
    @POST("v3/conversation/payment/img")
    fun setChatBubble(
        @Field(value = "target_id") memberId: String,
        @Field(value = "img_id") bubbleId: Int?
    ): ApiCall2<Any>

    /**
     * bg_id and all are nullable. Each one that is null is dropped from the form, so a request may
     * carry only target_id.
     */
    @FormUrlEncoded
    @POST("v3/conversation/payment/set_bg")
    fun setChatBackground(
        @Field(value = "target_id") memberId: String,
        @Field(value = "bg_id") bgId: Int?,
        @Field(value = "all") all: Int?
    ): ApiCall2<Any>

    @GET("v3/conversation/payment/bg_list")
    fun fetchChatBackgrounds(
        @Query(value = "target_id") memberId: String
    ): ApiCall2<List<ChatMsgBackground>>

    /**
     * The body is parsed as SyriVelLivesBean itself, with no envelope.
     */
    @GET("v3/team_lives")
    fun fetchTeamLives(
        @Query(value = "page") page: Int
    ): Call<SyriVelLivesBean>

    /**
     * Retrofit sends one msg_ids[] field for each id. The response is a list of BlockStatusBean,
     * the same type SyncMsgBlockUseCase stores.
     */
    @FormUrlEncoded
    @POST("v3/chats/ticket_msg_status")
    fun fetchTicketMsgStatus(
        @Field(value = "msg_ids[]") msgIds: List<String>
    ): ApiCall<ResponseBaseBean<List<BlockStatusBean>>>
}
