/*
 * Queries new friend requests through the appeal service and reports the unwrapped list through
 * caller callbacks. Both public methods call getFriendRequestedList and differ only in the
 * first argument (0 or 1) and in whether onFailure has a default. Each hands the enqueue builder
 * to its bind method, which registers a success and a failure handler. A successful HTTP response
 * passes ResponseWrapper.data to onSuccess, an unsuccessful one becomes an IOException, and a
 * transport failure is forwarded unchanged.
 */
package app.chat.message

import apicall.ApiCallBuilder
import app.api.ApiResultHandler
import com.obrovan.base.network.legacy.bean.ResponseWrapper
import com.daltavia.ui.message.bean.NewFriendRequestList
import java.io.IOException
import network.enqueue
import retrofit2.Call
import retrofit2.Response

class NewFriendRequestQuery {
    /**
     * 加载新的好友请求数据，并将结果传递给回调函数。
     *
     * 该方法会发起一个异步请求，调用后端API查询新的好友请求。成功响应时，会解析返回的数据并通过回调返回结果；如果请求失败，则通过 onFailure 回调返回异常。
     *
     * @param page 查询的页码，用于分页加载请求数据。
     * @param onSuccess 成功时的回调函数，接收一个 NewFriendRequestList 对象作为参数。
     * @param onFailure 失败时的回调函数，接收一个异常对象作为参数。
     */
    fun queryNewFriendRequests(
        page: Int,
        onSuccess: ((NewFriendRequestList?) -> Unit),
        onFailure: ((Throwable) -> Unit) = ::ignoreError
    ) {
        // The first argument is 0 here; queryNewFriendRequestCount2 passes 1 with the same page.
        val call = ApiResultHandler.getAppealService()
            .getFriendRequestedList(0, page)
        // Inside the block this is the ApiCallBuilder, passed on so the handlers attach to this
        // call.
        call.enqueue {
            bindQueryCallbacks(onSuccess, onFailure, this)
        }
    }

    /**
     * Same flow as queryNewFriendRequests with first argument 1, but onFailure has no default, so
     * every caller must supply one.
     */
    fun queryNewFriendRequestCount2(
        page: Int,
        onSuccess: ((NewFriendRequestList?) -> Unit),
        onFailure: ((Throwable) -> Unit)
    ) {
        val call = ApiResultHandler.getAppealService()
            .getFriendRequestedList(1, page)
        call.enqueue {
            bindCountCallbacks(onSuccess, onFailure, this)
        }
    }

    /**
     * 忽略错误的方法，不执行任何操作。
     */
    private fun ignoreError(e: Throwable) {
    }

    /**
     * 绑定成功和失败的请求回调事件。
     *
     * @param onSuccess 成功时的回调函数，接受一个 NewFriendRequestList 参数。
     * @param onFailure 失败时的回调函数，接受一个 Throwable 参数。
     * @param apiCallBuilder 请求构建器，用于配置回调。
     */
    private fun bindQueryCallbacks(
        onSuccess: ((NewFriendRequestList?) -> Unit),
        onFailure: ((Throwable) -> Unit),
        apiCallBuilder: ApiCallBuilder
    ) {
        apiCallBuilder.success { call, response ->
            onQueryResponse(onSuccess, onFailure, call, response)
        }
        apiCallBuilder.failure { call, e ->
            onQueryFailure(onFailure, call, e)
        }
    }

    private fun onQueryResponse(
        onSuccess: ((NewFriendRequestList?) -> Unit),
        onFailure: ((Throwable) -> Unit),
        call: Call<*>,
        response: Response<*>
    ) {
        // A null body or null data reaches onSuccess as null, not as a failure.
        if (response.isSuccessful()) {
            onSuccess.invoke((response.body() as ResponseWrapper<*>?)?.data as NewFriendRequestList?)
        } else {
            onFailure.invoke(IOException("response not success"))
        }
    }

    private fun onQueryFailure(
        onFailure: ((Throwable) -> Unit),
        call: Call<*>,
        e: Throwable
    ) {
        onFailure.invoke(e)
    }

    private fun onCountFailure(
        onFailure: ((Throwable) -> Unit),
        call: Call<*>,
        e: Throwable
    ) {
        onFailure.invoke(e)
    }

    private fun onCountResponse(
        onSuccess: ((NewFriendRequestList?) -> Unit),
        onFailure: ((Throwable) -> Unit),
        call: Call<*>,
        response: Response<*>
    ) {
        // Same unwrapping as onQueryResponse: a non-successful status becomes an IOException, and
        // a null body gives onSuccess a null list.
        if (response.isSuccessful()) {
            onSuccess.invoke((response.body() as ResponseWrapper<*>?)?.data as NewFriendRequestList?)
        } else {
            onFailure.invoke(IOException(("response not success")))
        }
    }

    private fun bindCountCallbacks(
        onSuccess: ((NewFriendRequestList?) -> Unit),
        onFailure: ((Throwable) -> Unit),
        apiCallBuilder: ApiCallBuilder
    ) {
        apiCallBuilder.success { call, response ->
            onCountResponse(onSuccess, onFailure, call, response)
        }
        apiCallBuilder.failure { call, e ->
            onCountFailure(onFailure, call, e)
        }
    }
}
