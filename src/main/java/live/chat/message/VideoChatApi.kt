package live.chat.message

import com.daltavia.ui.live.base.model.VideoChatMsgResponse

import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import retrofit2.Call

/**
 * 公聊消息相关接口
 */
interface VideoChatApi {
    /**
     * 发送消息
     * @param videoRoomId 房间 id
     */
    @POST("v3/video_rooms_new/{id}/push_msg")
    fun pushMessage(
        @Path(value = "id") videoRoomId: String,
        @Query(value = "content") content: String?,
        @Query(value = "live_id") live_id: String?
    ): Call<VideoChatMsgResponse?>?
}
