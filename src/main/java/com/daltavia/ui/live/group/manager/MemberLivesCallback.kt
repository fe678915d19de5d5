/*
 * Callback for fetching live guests that copies each returned member onto the entry of team.lives
 * with the same member id, then always invokes the callback with the team.
 */
package com.daltavia.ui.live.group.manager

import android.content.Context
import callback.BaseResponseCallback
import app.share2.ApiResultCode
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.group.model.STLiveMember
import com.daltavia.ui.live.group.model.SyriVel

/**
 * 获取直播间嘉宾
 */
class MemberLivesCallback(
    private val callback: ((team: SyriVel) -> Unit),
    private val team: SyriVel,
    context: Context?
) : BaseResponseCallback<ArrayList<STLiveMember>, Any>(context) {
    override fun onIResult(
        body: ArrayList<STLiveMember>?,
        result: ApiResult?,
        code: Int
    ): Boolean {
        // On a non-success code or a null body, the team is passed on unchanged, and entries with
        // no match keep their old member.
        if (code == ApiResultCode.SUCCESS_CODE.code && body != null) {
            body.forEach { item ->
                team.lives?.find { it.member?.id == item.member?.id }?.apply {
                    member = item.member
                }
            }
        }
        callback.invoke(team)
        return true
    }
}
