/*
 * The IM server's requests that MsgRepository makes, each with the member's IM token: leave and join
 * a chat room (the room_id form), pull a conversation's history between two send times, pull the
 * offline messages after a box sequence id, and page the conversation list from a time. The answers
 * are the envelope {code, data, error}.
 */
package im.msg

import com.obrovan.base.miim.im.bean.ZyIMChatRoomConfig
import com.obrovan.base.miim.repository.bean.ConversationMessageRs
import com.obrovan.base.miim.repository.bean.PullHistoryMessageRs
import network.ApiCall2
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AliPayRepository {
    @FormUrlEncoded
    @POST("v1/im/chatroom/exit")
    fun exitRoom(@FieldMap map: Map<String, @JvmSuppressWildcards Any>, @Header("token") token: String): ApiCall2<Any>

    @FormUrlEncoded
    @POST("v1/im/chatroom/join")
    fun joinRoom(@FieldMap map: Map<String, @JvmSuppressWildcards Any>, @Header("token") token: String): ApiCall2<ZyIMChatRoomConfig>

    @GET("v1/im/messages/history")
    fun pullHistoryMessage(
        @Query("conv_id") convId: String,
        @Query("min") min: Long,
        @Query("max") max: Long,
        @Query("time_diff") timeDiff: Long,
        @Query("version") version: String,
        @Header("token") token: String
    ): ApiCall2<PullHistoryMessageRs>

    @GET("v1/im/messages/offline")
    fun pullOfflineMsg(
        @Query("box_seq_id") boxSeqId: Long,
        @Query("version") version: String,
        @Header("token") token: String
    ): ApiCall2<PullHistoryMessageRs>

    @GET("v1/im/conversations")
    fun getConversationList(
        @Query("last_conv_time") lastConvTime: Long,
        @Query("version") version: String,
        @Header("token") token: String
    ): ApiCall2<ConversationMessageRs>
}
