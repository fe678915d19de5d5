/*
 * Loads blind-date moment statuses asynchronously and reduces every outcome to a single callback
 * that receives either the list or null. loadMoments builds the call, and enqueueCallbacks
 * attaches success and failure handlers, which pass the result to the caller's function through
 * onResponse or onFailure.
 */
package app.home.repo

import app.api.ApiService
import callback.ApiCallBuilder
import com.daltavia.ui.me.bean.LiveStatus
import callback.enqueue
import app.network3.NetworkManager
import retrofit2.Call
import retrofit2.Response

class BlindDateMomentLoader {

    companion object {

        /**
         * Both handlers are registered, so the caller's function is called on success and on
         * failure alike.
         */
        fun enqueueCallbacks(
            function: (List<LiveStatus>?) -> Unit,
            builder: ApiCallBuilder<List<LiveStatus>>
        ) {
            builder.onSuccess { call, response ->
                onResponse(function, call, response)
            }
            builder.onFailure { call, e ->
                onFailure(function, call, e)
            }
        }

        fun onResponse(
            function: (List<LiveStatus>?) -> Unit,
            call: Call<List<LiveStatus>>,
            response: Response<List<LiveStatus>>
        ) {
            // 如果响应成功，返回数据，否则返回null
            function(if (response.isSuccessful) response.body() else null)
        }

        fun onFailure(
            function: (List<LiveStatus>?) -> Unit,
            call: Call<List<LiveStatus>>,
            e: Throwable?
        ) {
            // A transport error is reported as null, the same as an unsuccessful HTTP status, so
            // callers cannot tell the two apart.
            function(null)
        }
    }

    /**
     * 加载动态数据
     * @param page 页码
     * @param refresh 是否刷新
     * @param scene 场景
     * @param action 回调函数，返回LiveStatus列表，失败时为null
     */
    fun loadMoments(
        page: Int,
        refresh: Boolean,
        scene: String,
        action: (List<LiveStatus>?) -> Unit
    ) {
        // 获取ApiService实例
        val apiService = NetworkManager.createService(ApiService::class.java)

        // 调用getBlindDateMoment方法获取列表
        val call = apiService.getBlindDateMoment(page, refresh, scene)

        // 注册回调函数
        call.enqueue {
            // Inside the enqueue block, this is the ApiCallBuilder for the call, and
            // enqueueCallbacks fills in its handlers.
            enqueueCallbacks(action, this)
        }
    }
}
