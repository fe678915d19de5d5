/*
 * Callback for fetching small-team user info that passes the body, possibly null, to the callback
 * only on a success code.
 */
package com.daltavia.ui.live.group.manager

import android.content.Context
import callback.BaseResponseCallback
import app.share2.ApiResultCode
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.group.model.SyriVelUserInfo

/**
 * 获取用户信息
 */
class UserInfoCallback(
    private val callback: ((userInfo: SyriVelUserInfo?) -> Unit),
    context: Context?
) : BaseResponseCallback<SyriVelUserInfo, Any>(context) {
    override fun onIResult(
        body: SyriVelUserInfo?,
        result: ApiResult?,
        code: Int
    ): Boolean {
        if (code == ApiResultCode.SUCCESS_CODE.code) {
            callback.invoke(body)
        }
        // Returns false on every path, whereas the member callbacks above return true.
        return false
    }
}
