/*
 * Fetches a target's experience cards and fans the response out to three caller callbacks, a
 * stored UI flag and a posted action event. It also starts chat-to-mic requests and reports their
 * result through a callback. loadExperienceCards builds the call and requestExperienceCard
 * attaches its handlers. Only a successful response reaches handleExperienceResponse, which
 * computes the tag values and then calls buildLiveLoveButtonDesc and reportExperienceCardMinutes
 * in turn. tryChatToMic hands the work to VideoRecommendManager, and ChatToMicCallback acts on the
 * reply only when page is 2.
 */
package app.live.experience

import net.RequestBuilder
import net.request
import app.api.ApiResultHandler
import toast.ToastUtil
import app.message.api.MessageChatApi
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.bean.ExperienceCardMinutes
import com.daltavia.ui.message.bean.ExperienceCardResponse
import com.daltavia.ui.message.bean.LiveLoveButtonData
import com.daltavia.utils.LogUtils2
import util.StringUtils
import conversation.Conversation
import liveenter.LiveEnterType
import event.ActionEvent
import retrofit2.Response
import live.recommend.NetCallback
import live.recommend.VideoRecommendManager
import app.network3.NetworkManager
import storage.StorageManager
import tracker.ActionTracker
import util.DateUtils

class ExperienceCardController {

    private val TAG: String = ExperienceCardController::class.java.simpleName

    /**
     * 获取体验卡信息
     */
    fun loadExperienceCards(
        targetId: String,
        experienceCardTagCallback: (hadExperience: Boolean, mostCloseTime: Long) -> Unit,
        liveLoveButtonDescCallback: ((data: LiveLoveButtonData?) -> Unit),
        experienceCardMinutesCallback: ((experienceCardMinutes: ExperienceCardMinutes?) -> Unit)
    ) {
        val call = NetworkManager.createService(MessageChatApi::class.java)
            .fetchExperienceCard(targetId)
        call.request(false) {
            // The lambda's receiver is the request builder, passed on so the success, error and
            // failure handlers can be attached to it.
            requestExperienceCard(
                experienceCardTagCallback,
                liveLoveButtonDescCallback,
                experienceCardMinutesCallback,
                this
            )
        }
    }

    private fun requestExperienceCard(
        experienceCardTagCallback: (hadExperience: Boolean, mostCloseTime: Long) -> Unit,
        liveLoveButtonDescCallback: ((data: LiveLoveButtonData?) -> Unit),
        experienceCardMinutesCallback: ((experienceCardMinutes: ExperienceCardMinutes?) -> Unit),
        requestBuilder: RequestBuilder<ExperienceCardResponse>
    ) {
        requestBuilder.onSuccess { _, response ->
            handleExperienceResponse(
                experienceCardTagCallback,
                liveLoveButtonDescCallback,
                experienceCardMinutesCallback,
                response
            )
        }
        // Errors and failures are swallowed, so on those paths none of the three callbacks fires.
        requestBuilder.onError { _, _ -> }
        requestBuilder.onFailure { _, _ -> }
    }

    private fun handleExperienceResponse(
        experienceCardTagCallback: (hadExperience: Boolean, mostCloseTime: Long) -> Unit,
        liveLoveButtonDescCallback: ((data: LiveLoveButtonData?) -> Unit),
        experienceCardMinutesCallback: ((experienceCardMinutes: ExperienceCardMinutes?) -> Unit),
        response: ExperienceCardResponse?
    ) {
        // expire_time is parsed in the "yyyy-MM-dd HH:mm:ss" pattern into epoch millis; a missing
        // card, a missing time or a null date gives 0.
        val audioExpire =
            response?.audio_experience_card?.expire_time?.let { DateUtils.toDate(it, "yyyy-MM-dd HH:mm:ss") }?.time ?: 0L
        val videoExpire =
            response?.video_experience_card?.expire_time?.let { DateUtils.toDate(it, "yyyy-MM-dd HH:mm:ss") }?.time ?: 0L
        val cardNum = response?.card_num
        // 命中体验时取最近的有效过期时间
        val positiveDiff = if (response?.hit_exp == true) {
            listOf(audioExpire, videoExpire)
                .filter { it > 0 }.minOrNull() ?: 0L
        } else {
            -1L
        }

        // Elvis binds tighter than >, so the flag is (card_num ?: 0) > 0; a null response or count
        // gives false.
        experienceCardTagCallback(response?.card_num ?: 0 > 0, positiveDiff)

        buildLiveLoveButtonDesc(
            response,
            liveLoveButtonDescCallback
        )

        reportExperienceCardMinutes(response, experienceCardMinutesCallback)

        // Posted after the callbacks, carrying the video card count, or 0 when it is absent.
        ActionEvent.create("action_love_video_free")
            .withNum(response?.video_experience_card?.num ?: 0)
            .post()
    }

    fun buildLiveLoveButtonDesc(
        experienceCardResponse: ExperienceCardResponse?,
        liveLoveButtonDesc: ((data: LiveLoveButtonData?) -> Unit)
    ) {
        // A description exists only when duration is non-empty and num is positive. For example,
        // duration "3" with num 2 gives "免费3分钟体验卡2张"; anything else gives null. The video text
        // below follows the same rule.
        val positiveAudioDurationDesc =
            experienceCardResponse?.audio_experience_card?.takeUnless { StringUtils.isEmpty(it.duration) }
                ?.takeIf { it.num > 0 }
                ?.let { "免费${it.duration}分钟体验卡${it.num}张" }

        val positiveVideoDurationDesc =
            experienceCardResponse?.video_experience_card?.takeUnless { StringUtils.isEmpty(it.duration) }
                ?.takeIf { it.num > 0 }
                ?.let { "免费${it.duration}分钟体验卡${it.num}张" }

        // The flag is written only for a non-null response; a null is_new_ui is stored as false.
        experienceCardResponse?.let {
            StorageManager.getPrimaryStore().putBoolean(
                "msg_choose_dialog_show_new_ui",
                it.is_new_ui == true
            )
        }

        val data = LiveLoveButtonData(
            positiveAudioDurationDesc,
            positiveVideoDurationDesc,
            experienceCardResponse?.video_live_task_desc,
            experienceCardResponse?.audio_live_task_desc,
            experienceCardResponse?.is_new_ui
        )

        // Always invoked, even for a null response, in which case every field of the data is null.
        liveLoveButtonDesc(data)
    }

    fun reportExperienceCardMinutes(
        experienceCardResponse: ExperienceCardResponse?,
        experienceCardMinutesCallback: ((experienceCardMinutes: ExperienceCardMinutes?) -> Unit)
    ) {
        // Missing durations become empty strings, so the callback always receives a non-null
        // object.
        val audioExperienceCardMinute =
            experienceCardResponse?.audio_experience_card?.duration ?: ""
        val videoExperienceCardMinute =
            experienceCardResponse?.video_experience_card?.duration ?: ""
        val experienceCardMinutes =
            ExperienceCardMinutes(audioExperienceCardMinute, videoExperienceCardMinute)
        experienceCardMinutesCallback(experienceCardMinutes)
    }

    fun tryChatToMic(
        conversation: Conversation?,
        otherSideMemberId: V2Member?,
        page: Int,
        status: Int = 0,
        callback: (String?, V2Member?, Boolean, Int, VideoRoomExt?) -> Unit
    ) {
        LogUtils2.i(
            TAG,
            "tryChatToMic :: otherSideMemberId = $otherSideMemberId, conversationSource = ${conversation?.conversationSource}, page = $page, status = $status"
        )
        // The member id and source may be null. The callback object keeps page, conversation and
        // target member so the reply can be routed later.
        VideoRecommendManager.chatToMic(
            otherSideMemberId?.member_id,
            conversation?.conversationSource,
            page,
            ChatToMicCallback(page, conversation, callback, otherSideMemberId)
        )
        // For page 2 this tracks the attempt as soon as the request is issued, before any reply
        // arrives.
        if (page == 2) {
            ActionTracker.getInstance().track("/chat_to_mic/bug") {
                this["btn"] = "perform_chatToMic"
            }
        }
    }

    /**
     * An inner class, so it can log under the enclosing controller's TAG.
     */
    private inner class ChatToMicCallback(
        private val page: Int,
        private val conversation: Conversation?,
        private val callback: (String?, V2Member?, Boolean, Int, VideoRoomExt?) -> Unit,
        private val otherSideMemberId: V2Member?,
    ) :
        NetCallback<VideoRoom> {

        override fun onError(response: Response<VideoRoom>) {
            LogUtils2.i(TAG, "onError :: response = $response")
            // A toast appears only when the parsed code is 501000 and the error text is non-empty;
            // other errors are only logged.
            val result = ApiResultHandler.parseApiResult(response)
            if (result.code == 501000 && !util.StringUtils.isEmpty(result.error)) {
                ToastUtil.show(result.error)
            }
        }

        override fun onFail(t: Throwable?) {
            // A failure is only logged; the caller's callback is never invoked.
            LogUtils2.e(TAG, "t.error = ${t?.message}")
        }

        override fun onResponse(videoRoom: VideoRoom?) {
            if (videoRoom == null) {
                return
            }
            // Replies for any page other than 2, like a null room, are dropped without invoking
            // the callback.
            if (page == 2) {
                // The same 501000 check is applied to a successful body. It tracks an error-toast
                // event, shows the text and stops before the callback.
                if (videoRoom.code == 501000 && !util.StringUtils.isEmpty(videoRoom.error)) {
                    ActionTracker.getInstance()
                        .track("/chat_to_mic/bug") {
                            this["btn"] = "perform_error_toast"
                        }
                    ToastUtil.show(videoRoom.error)
                    return
                }
                LogUtils2.i(TAG, "tryChatToMic :: videoRoom.room_id = ${videoRoom.room_id}，  videoRoom = $videoRoom\"")

                // The enter type is set to CHAT_FLOAT before the callback runs, and the same value
                // is packed into the VideoRoomExt passed along.
                LiveEnterType.setEnterType(LiveEnterType.LiveEnterTypeValue.CHAT_FLOAT.value)
                ActionTracker.getInstance().track("/chat_to_mic/bug") {
                    this["btn"] = "perform_success"
                }

                // Arguments are room id, target member, false, and conversation source (0 when the
                // conversation is null), followed by the ext.
                callback(
                    videoRoom.room_id,
                    otherSideMemberId,
                    false,
                    conversation?.conversationSource ?: 0,
                    VideoRoomExt.build(LiveEnterType.LiveEnterTypeValue.CHAT_FLOAT.value)
                )
            }
        }
    }
}
