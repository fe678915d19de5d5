/*
 * Declares two message-task requests: a GET that loads the task for a chat and target, and a form
 * POST that sends the task's gift.
 */
package app.message.api

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.ui.message.bean.TaskResponse
import network.ApiCall2
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 消息任务 API
 */
interface MxMsgTaskApi {

    @GET("v3/chat/get_mx_msg_task")
    fun fetchMxMsgTask(
        @Query(value = "chat_id") chatId: String,
        @Query(value = "target_id") targetId: String
    ): ApiCall2<TaskResponse>

    /**
     * The id field carries the task id, and the ApiResult comes back inside the envelope.
     */
    @FormUrlEncoded
    @POST("v3/chats/send_mx_msg_gift")
    fun sendMxMsgGift(
        @Field(value = "id") taskId: String
    ): Call<ResponseBaseBean<ApiResult>>
}
