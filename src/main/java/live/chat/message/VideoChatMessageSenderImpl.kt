/*
 * Sends a public chat message through VideoChatApi and handles both the callback outcome and the
 * follow-up feedback. On a response that passes response.isSuccessful and whose push_msg is "success", the
 * body is given the sent content and handed to cb. Other responses are parsed with
 * ApiResultHandler and routed by result code to a toast, a dialog or a jump on the top activity.
 * Every onResponse, successful or not, then records a send_message analytics event. onFailure only
 * shows a toast and logs nothing.
 */
package live.chat.message

import app.api.ApiResultHandler
import toast.ToastUtil
import app.delegate.ActivityStateChecker
import app.network3.NetworkManager
import app.route.JumpUtils
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.ui.live.base.model.VideoChatMsgResponse
import com.daltavia.utils.PermissionUtils
import com.daltavia.view.common.CustomSingleButtonDialog
import me.daltavia.R
import event.EventBuilder
import analysis.AnalysisService
import service.ServiceLocator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 公聊消息实现
 */
class VideoChatMessageSenderImpl : VideoChatMessageSender {

    override fun sendMessage(
        content: String,
        liveId: String?,
        enterRoomType: String?,
        enterRoomUuid: String?,
        cb: (VideoChatMsgResponse) -> Unit
    ) {
        // A service instance is created for each send.
        val videoRoomServ = NetworkManager.instance.createService(VideoChatApi::class.java)
        // The room id in the path is always the fixed "0"; only the content and liveId vary
        // between calls.
        videoRoomServ.pushMessage("0", content, liveId)?.enqueue(object : Callback<VideoChatMsgResponse?> {
            // A transport failure shows the exception toast, and neither cb nor the analytics
            // event runs.
            override fun onFailure(call: Call<VideoChatMsgResponse?>, t: Throwable) {
                ApiResultHandler.showExceptionToast(AppContextHolder.requireContext(), "发送失败", t)
            }

            override fun onResponse(
                call: Call<VideoChatMsgResponse?>,
                response: Response<VideoChatMsgResponse?>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()
                    // cb is skipped silently when the body is null or push_msg differs from
                    // "success", yet the event below is still tracked.
                    if (body != null && "success" == body.push_msg) {
                        // The body's content is overwritten with the text that was sent before cb
                        // sees it.
                        body.content = content
                        cb(body)
                    }
                } else {
                    // 状态 code 码判断
                    val result = ApiResultHandler.parseApiResult(response)
                    // 获取最顶部 Activity
                    val activity = ActivityStateChecker.getTopActivity()
                    // Handlers receive the top activity, which may be null. Only some branches
                    // check for null themselves; the rest pass it on to the helper.
                    when (result.code) {
                        30001 -> ApiResultHandler.showAppealLockedDialog(
                            activity,
                            result
                        )
                        50043 -> {}
                        // 提示并跳转开通会员
                        50051 -> {
                            ToastUtil.showToast(result.error)
                            JumpUtils.gotoBuyVip(activity, null)
                        }
                        50052 -> if (activity != null) {
                            CustomSingleButtonDialog.showPhoneAuthPage(
                                context = activity
                            )
                        }
                        50053 ->
                            PermissionUtils.showMessage(
                                activity, activity?.getString(R.string.send_message_denied_tip)
                            )
                        50056 -> ApiResultHandler.showUploadAvatarDialog(
                            activity,
                            result.error
                        )
                        50061 ->
                            ApiResultHandler.showRealNameAuthDialog(
                                activity,
                                result.face
                            )
                        50062 ->
                            if (activity != null) {
                                ApiResultHandler.showCertifyDialog(activity, result)
                            }
                        50099 -> if (activity != null) {
                            ApiResultHandler.openDetailWebPage(activity, result)
                        }
                        else -> {
                            // Unlisted codes show the error toast only when the code is 0 or above
                            // 10000. For example, a code of 500 shows nothing and 20001 shows the
                            // toast.
                            if (result.code == 0 || result.code > 10000) {
                                ToastUtil.showToast(result.error)
                            }
                        }
                    }
                }
                // The success flag is response.isSuccessful alone, so a response passing that check with a
                // non-success push_msg still records true.
                val logEventBuilder = EventBuilder("send_message")
                    .put("target_room_ID", liveId)
                    .put("message_content_type", "text")
                    .put("send_message_content", content)
                    .put("send_message_success", response.isSuccessful)
                    .put("live_room_enter_type", enterRoomType)
                    .put("live_room_enter_id", enterRoomUuid)
                ServiceLocator.getService(AnalysisService::class.java)?.trackEvent(logEventBuilder)
            }
        })
    }
}
