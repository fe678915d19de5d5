/*
 * Merges a fetched member list into an existing list of guests by member id, then passes a list to
 * the callback, which runs on every result.
 */
package com.daltavia.ui.live.group.manager

import android.content.Context
import callback.BaseResponseCallback
import app.share2.ApiResultCode
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.group.model.STLiveMember

/**
 * 获取直播间嘉宾、举手嘉宾
 */
class MemberListMergeCallback(
    private val list: ArrayList<STLiveMember>?,
    private val callback: (list: ArrayList<STLiveMember>?) -> Unit,
    context: Context?
) : BaseResponseCallback<ArrayList<STLiveMember>, Any>(context) {

    override fun onIResult(
        body: ArrayList<STLiveMember>?,
        result: ApiResult?,
        code: Int
    ): Boolean {
        if (code == ApiResultCode.SUCCESS_CODE.code) {
            if (body != null) {
                body.forEach { item ->
                    list?.find { it.member?.id == item.member?.id }?.apply {
                        member = item.member
                    }
                }
            }
            // With a null or empty local list, the fetched body is passed instead; for example, an
            // empty list and a body of three members yields those three.
            if (list.isNullOrEmpty()) {
                callback.invoke(body)
            } else {
                callback.invoke(list)
            }
        } else {
            // On a failed code, the original list is returned unchanged, even when it is null.
            callback.invoke(list)
        }
        return true
    }
}
