/*
 * The video-room requests VideoRecommendManager makes: chat to mic, the must-watch video, the
 * watched-video record and the invite operation. Each answer goes to a NetCallback: a successful
 * reply to onResponse with its body, an HTTP error to onError, a failed call to onFail.
 */
package live.recommend

import android.content.Context
import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.video.bean.MustWatchVideoBean
import com.daltavia.ui.live.video.bean.VideoRoom
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object VideoRoomApi {
    private val service: ApiService get() = NetworkManager.instance.createService(ApiService::class.java)

    fun chatToMic(targetId: String, conversationSource: Int, page: Int, callback: NetCallback<VideoRoom>?) =
        service.chatToMicNew(targetId, page, conversationSource).enqueue(forward(callback))

    fun inviteToMic(inviteId: String, status: Int, action: String, recommendMemberId: String, recomId: String?, callback: NetCallback<VideoRoom>?) =
        service.operateVideoInviteWithMember(inviteId, status, action, recommendMemberId, recomId).enqueue(forward(callback))

    fun fetchMustWatchVideos(context: Context?, callback: NetCallback<MustWatchVideoBean>?) =
        service.getMustWatchVideo().enqueue(forward(callback))

    fun submitVideo(context: Context?, videoId: Int, videoUrl: String?, callback: NetCallback<ApiResult>?) =
        service.recordCashRequestVideo(videoId, videoUrl).enqueue(forward(callback))

    private fun <T> forward(callback: NetCallback<T>?) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) callback?.onResponse(response.body()) else callback?.onError(response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            callback?.onFail(t)
        }
    }
}
