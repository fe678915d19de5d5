/*
 * Reports a view-task step for a chat room (POST v3/view_tasks) and returns the server's answer:
 * how many seconds to wait before the next step (0 or less ends the task). A failed request gives
 * null.
 */
package app.pelvotro

import app.network3.NetworkManager
import com.obrovan.core.common.api.ResponseBaseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.io.Serializable

class ViewTaskRepository {

    class ViewTaskBean : Serializable {
        var delay_time: Long = 0
    }

    interface Api {
        @FormUrlEncoded
        @POST("v3/view_tasks")
        fun viewTask(
            @Field("chat_room_id") chatRoomId: String,
            @Field("action") action: String,
            @Field("room_id") roomId: String,
            @Field("anchor_id") anchorId: String
        ): Call<ResponseBaseBean<ViewTaskBean>>
    }

    suspend fun getViewTask(chatRoomId: String, action: String, roomId: String, anchorId: String): ViewTaskBean? =
        withContext(Dispatchers.IO) {
            try {
                val body = NetworkManager.createService(Api::class.java).viewTask(chatRoomId, action, roomId, anchorId).execute().body()
                if (body?.code == 0) body.data else null
            } catch (e: Exception) {
                null
            }
        }
}
