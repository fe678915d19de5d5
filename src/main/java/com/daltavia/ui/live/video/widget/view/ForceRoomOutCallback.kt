/*
 * Handles the reply to the force-room-out request. A network failure shows an exception toast, and
 * a successful reply with code 0 kicks the member out of the small team through the dialog. Any
 * other code shows the server message, and an HTTP error is passed to the shared handler along
 * with the target and team ids.
 */
package com.daltavia.ui.live.video.widget.view

import app.api.ApiResultHandler
import toast.ToastUtil
import com.daltavia.model.net.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 强制退出小队请求回调
 */
class ForceRoomOutCallback(val dialog: LiveMemberDetailDialog) : Callback<ApiResult> {

    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
        ApiResultHandler.showExceptionToast(dialog.context, "请求失败：", t)
    }

    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
        if (response.isSuccessful) {
            // A successful response with an empty body does nothing.
            response.body()?.run {
                if (code == 0) {
                    dialog.kickOutSyriVel()

                } else {
                    ToastUtil.show(this.msg)
                }
            }
        } else {
            val params = mapOf(
                "target_id" to dialog.mTargetId,
                "small_team_id" to dialog.mRoomId
            )
            ApiResultHandler.requestWithoutRoom(dialog.context, response, "/v3/small_teams/force_room_out", params)
        }
    }
}
