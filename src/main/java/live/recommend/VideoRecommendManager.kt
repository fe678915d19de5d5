/*
 * Starts video-room mic chats and invitations, and passes must-watch video fetches and video
 * submissions to VideoRoomApi, with outcomes reported through NetCallback. An invite takes two
 * requests. sendInvite first puts the member on the room's mic (ghost_on_mic) with the room id and mode.
 * RecommendInviteCallback keeps the other arguments and then calls VideoRoomApi.inviteToMic with
 * the invite_id from the response. LogRoomCallback is the callback that only writes results to the
 * log.
 */
package live.recommend

import android.content.Context
import android.util.Log
import app.api.ApiResultHandler
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.video.bean.MustWatchVideoBean
import com.daltavia.ui.live.video.bean.RecommendInviteModel
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.utils.LogUtils2
import util.StringUtils
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback

object VideoRecommendManager{
    /**
     * Holds the simple class name; the nested callbacks use it as their log tag too.
     */
    val TAG = VideoRecommendManager::class.java.simpleName

    /**
     * inviteToMic passes this, so its results only reach the log and never reach a caller.
     */
    class LogRoomCallback : NetCallback<VideoRoom> {
        override fun onError(response: Response<VideoRoom>) {
            LogUtils2.info(TAG, "onError :: response = $response")
        }

        override fun onFail(t: Throwable?) {
            LogUtils2.info(TAG, "onFail :: t = $t")
        }

        override fun onResponse(videoRoom: VideoRoom?) {
            LogUtils2.info(TAG, "onResponse :: videoRoom = $videoRoom")
        }

    }

    /**
     * 聊一聊
     */
    fun chatToMic(targetId: String?, conversationSource: Int?, page: Int, netCommonCallback: NetCallback<VideoRoom>) {
        LogUtils2.info(TAG, "chatToMic :: targetId = $targetId, conversationSource = $conversationSource, page = $page")
        // An empty targetId ends the call here, and netCommonCallback is not invoked; the !! below
        // depends on this check rejecting null.
        if (StringUtils.isEmpty(targetId)){
            LogUtils2.warn(TAG, "chatToMic::targetId is empty")
            return
        }
        // A null conversationSource is sent as 0.
        VideoRoomApi.chatToMic(targetId!!, conversationSource?:0, page, netCommonCallback)
    }

    fun inviteToMic(roomId: String, mode:Int, status: Int, action: String, member_id: String, recomId: String?){
        sendInvite(roomId, mode, status, action, member_id, recomId, LogRoomCallback())
    }

    /**
     * status, action, recommend_member_id and recomId are not part of the join request; they
     * travel inside RecommendInviteCallback to the second request, and a null netCommonCallback is
     * passed on unchanged.
     */
    fun sendInvite(roomId: String, mode: Int, status: Int, action: String, recommend_member_id: String, recomId: String?, netCommonCallback: NetCallback<VideoRoom>?){
        LogUtils2.info(TAG, "chatToMic :: , status = $status, action=$action")
        ApiResultHandler.appealService.putGhostOnMic(roomId, mode)
                        .enqueue(RecommendInviteCallback(status, action, recommend_member_id, recomId, netCommonCallback))
    }

    fun fetchMustWatchVideos(context: Context?, netCommonCallback: NetCallback<MustWatchVideoBean>?){
        VideoRoomApi.fetchMustWatchVideos(context, netCommonCallback)
    }

    fun submitVideo(context: Context?, videoId: Int, videoUrl: String?, netCommonCallback: NetCallback<ApiResult>?){
        VideoRoomApi.submitVideo(context, videoId, videoUrl, netCommonCallback)
    }

    class RecommendInviteCallback(private val status:Int,
                                  private val action:String,
                                  private val recommendMemberId: String,
                                  private val recomId: String?,
                                  private val callback: NetCallback<VideoRoom>?
    ): Callback<RecommendInviteModel>{
        /**
         * A failed join is only logged; the wrapped callback is not told.
         */
        override fun onFailure(call: Call<RecommendInviteModel>, t: Throwable) {
            Log.e(TAG, "onFailure: t$t")
        }

        override fun onResponse(call: Call<RecommendInviteModel>, response: Response<RecommendInviteModel>) {
            // Goes on only when response.isSuccessful is true and response.body() has a non-empty invite_id;
            // any other response is dropped without calling callback.
            if (response.isSuccessful){
                if (response.body() != null && !StringUtils.isEmpty(response.body()?.invite_id)){
                    VideoRoomApi.inviteToMic(response.body()?.invite_id!!, status, action, recommendMemberId, recomId, callback)
                }
            }

        }


    }
}
