/*
 * Sends a photo picked on SendPhotoActivity as an image message of a call's chat (action
 * "action.send.image.call"): the conversation comes from the screen's "conversation_id" extra.
 * The screen closes with RESULT_OK once the message is stored; a failure shows a toast and keeps
 * the screen.
 */
package presenter

import android.app.Activity
import app.api.ApiResultHandler
import com.daltavia.model.ext.ExtCurrentMember
import com.obrovan.data.message.db.table.MessageEntity
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import toast.ToastUtil

class ConfigManager {

    fun uploadImage(activity: Activity, body: MultipartBody.Part) {
        val conversationId = activity.intent?.getStringExtra("conversation_id") ?: "0"
        val memberId = ExtCurrentMember.mine(activity).id ?: "0"
        ApiResultHandler.getAppealService().sendChatMessage(
            conversationId, memberId, "image", "call", "", 0, System.currentTimeMillis(), 0,
            0, 0, 0, 0L, 0L, "", 0f, 0f, 1, "", "", 0L, "album", body
        ).enqueue(object : Callback<MessageEntity> {
            override fun onResponse(call: Call<MessageEntity>, response: Response<MessageEntity>) {
                if (response.isSuccessful) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    ToastUtil.show(ApiResultHandler.getErrorText(activity, response))
                }
            }

            override fun onFailure(call: Call<MessageEntity>, t: Throwable) {
                ApiResultHandler.handleFailure(activity, "发送图片失败", t)
            }
        })
    }
}
