/*
 * Turns a blind-date request's status into the label shown in a message bubble, worded by whether
 * the current member started the request. The initiator sees the other side's answer and the
 * receiver sees the outcome. Missing data or status gives "视频通话", and any unlisted status gives
 * "视频相亲".
 */
package ui.message.blinddate

import android.widget.TextView
import app.delegate.AppDelegate
import com.daltavia.ui.live.video.bean.VideoBlindDateRequest
import com.daltavia.model.ext.ExtCurrentMember

object BlindDateStatusText {

    fun bindStatusText(tvContent: TextView, data: VideoBlindDateRequest?) {
        if (data == null || data.status == null) {
            tvContent.text = "视频通话"
            return
        }
        // The current member is read from the application context, so this depends on a signed-in
        // member being available there.
        val mC_ID = ExtCurrentMember.mine(AppDelegate.getApplicationContext()).id
        val initiatorID = data.initiator?.id
        //判断是否自己发送给对方的
        if (mC_ID == initiatorID) {
            when (data.status) {
                VideoBlindDateRequest.BlindDateStatus.ACCEPT -> "对方同意了相亲邀请"
                // Cancel and timeout read the same in both branches; only accept and refuse are
                // phrased differently.
                VideoBlindDateRequest.BlindDateStatus.CANCEL -> "相亲邀请已取消"
                VideoBlindDateRequest.BlindDateStatus.REFUSE -> "对方拒绝了相亲邀请"
                VideoBlindDateRequest.BlindDateStatus.TIME_OUT -> "相亲邀请未响应"
                else -> "视频相亲"
            }.also {
                tvContent.text = it
            }
        } else {
            // Reached whenever the ids differ, including when the initiator is null.
            when (data.status) {
                VideoBlindDateRequest.BlindDateStatus.ACCEPT -> "相亲邀请已同意"
                VideoBlindDateRequest.BlindDateStatus.CANCEL -> "相亲邀请已取消"
                VideoBlindDateRequest.BlindDateStatus.REFUSE -> "相亲邀请已拒绝"
                VideoBlindDateRequest.BlindDateStatus.TIME_OUT -> "相亲邀请未响应"
                else -> "视频相亲"
            }.also {
                tvContent.text = it
            }
        }
    }
}
