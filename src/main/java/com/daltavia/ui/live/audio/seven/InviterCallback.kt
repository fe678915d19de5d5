/*
 * Applies one page of invitable members to the invite dialog, but only while the dialog's status
 * still equals the status captured when the request was made; replies for an earlier status are
 * dropped untouched. The pageNum passed in, not dialog.page, decides whether the list is cleared
 * first.
 */
package com.daltavia.ui.live.audio.seven

import app.api.ApiResultHandler
import com.daltavia.ui.me.bean.Member
import com.daltavia.utils.LogUtils2
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback

class InviterCallback(val status: SevenBlindDateInviteDialog.InviteStatus, val dialog: SevenBlindDateInviteDialog, val pageNum: Int) : Callback<List<Member?>?> {
    override fun onResponse(call: Call<List<Member?>?>, response: Response<List<Member?>?>) {
        if (status != dialog.status) {
            // 请求期间状态已切换，丢弃本次结果
            return
        }
        dialog.notifyLoadViewSetEnd()
        if (response.isSuccessful) {
            if (pageNum == 1) {
                dialog.memberList.clear()
            }
            val list = response.body()
            if (list != null && list.isNotEmpty()) {
                // Null entries are filtered out, so memberList holds only non-null members; the
                // adapter below is refreshed even when the page came back empty.
                dialog.memberList.addAll(list.filterNotNull())
            }
            dialog.adapter!!.notifyDataSetChanged()
            LogUtils2.log(dialog.TAG, "getSevenBlindDateInviter :: onResponse :: member list size = " + dialog.memberList.size)
            dialog.notifyEmptyViewSetChanged(null)
            // page advances only here, never on an error reply or an exception.
            dialog.page += 1
        } else {
            dialog.notifyEmptyViewSetChanged(ApiResultHandler.getErrorText(dialog.context, response))
        }
    }

    override fun onFailure(call: Call<List<Member?>?>, t: Throwable) {
        if (status != dialog.status) {
            // 请求期间状态已切换，丢弃本次结果
            return
        }
        dialog.notifyLoadViewSetEnd()
        dialog.notifyEmptyViewSetChanged(ApiResultHandler.getExceptionText(dialog.context, "请求失败", t))
    }
}
