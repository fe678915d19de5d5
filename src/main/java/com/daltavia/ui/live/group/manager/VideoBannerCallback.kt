/*
 * Network callback for the video banner request. When the response succeeds and the network is
 * available, it hands the body to the chat listener's showRoomBanner; otherwise it reports the
 * error.
 */
package com.daltavia.ui.live.group.manager

import android.content.Context
import app.api.ApiResultHandler
import com.daltavia.ui.live.video.bean.VideoBannerModel
import common.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取视频 banner
 */
class VideoBannerCallback(
    private val context: Context,
    private val manager: LiveGroupManager
) : Callback<VideoBannerModel> {

    override fun onFailure(call: Call<VideoBannerModel>, t: Throwable) {
        ApiResultHandler.showExceptionToast(context, "请求失败", t)
    }

    override fun onResponse(call: Call<VideoBannerModel>, response: Response<VideoBannerModel>) {
        // Responses that arrive while the network is reported unavailable are dropped with no
        // toast and no banner.
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (response.isSuccessful) {
                // A successful response is expected to carry a non-null body here.
                manager.getChatListener()?.showRoomBanner(response.body()!!)
            } else {
                ApiResultHandler.handleResponse(context, response)
            }
        }
    }
}
