/*
 * Handles the result of the greeting update started by EditChatTopicActivity. On success it writes
 * the edited text into the member's hello model, saves the member, closes the keyboard and
 * finishes the screen. Failures and error responses are handed to ApiResultHandler for feedback,
 * but only while the activity is still alive.
 */
package com.daltavia.ui.home

import app.api.ApiResultHandler
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.HelloModel
import com.daltavia.ui.me.bean.MemberSmall
import com.daltavia.utils.SoftInputHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import maps.MapUtils
import util.ContextUtils

class HelloSendCallback constructor(val activity: EditChatTopicActivity) : Callback<MemberSmall?> {
    override fun onResponse(call: Call<MemberSmall?>, response: Response<MemberSmall?>) {
        // The dialog is hidden on every response, before the alive check.
        activity.binding.loadingDialog.hide()
        if (ContextUtils.isContextAlive(activity)) {
            if (response.isSuccessful) {
                // Creates the hello model when absent so the text below has somewhere to go.
                if (activity.currentMember?.hello == null) {
                    activity.currentMember?.hello = HelloModel()
                }
                // Stores the field's current text, which is read at reply time rather than when
                // the request was sent.
                activity.currentMember?.hello?.hello_content = activity.binding.contentEdit.text.toString()
                ExtCurrentMember.save(activity, activity.currentMember)
                SoftInputHelper().hideSoftInput(activity.binding.contentEdit)
                activity.finish()
            } else {
                // Error responses are passed on with a path built from the member's id.
                ApiResultHandler.requestWithoutRoom(activity, response, "/v3/members/" + activity.currentMember?.id, MapUtils.newMap())
            }
        }
    }

    override fun onFailure(call: Call<MemberSmall?>, t: Throwable) {
        activity.binding.loadingDialog.hide()
        if (ContextUtils.isContextAlive(activity)) {
            ApiResultHandler.showExceptionToast(activity, "请求失败", t)
        }
    }
}
