/*
 * Wraps the bosom-friend relation endpoints in callback-style calls. Each public method builds one
 * request from its arguments and enqueues it with a nested Callback that turns the HTTP outcome
 * into the caller's success or failure lambdas. A call counts as a success only when the HTTP
 * status is successful and the body's code is 0. The callbacks handle errors differently: some
 * stay silent, some report an error code and text, and one shows a toast or passes the response to
 * ApiResultHandler.requestWithoutRoom. No state is kept between calls, so calls are independent
 * and may overlap.
 */
package relation2

import android.content.Context
import app.api.ApiResultHandler
import app.api.ApiService
import toast.ToastUtil
import app.network3.NetworkManager
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.data.message.bean.BosomFriendBean
import com.daltavia.ui.message.bean.BestFriendsAgreeBean
import com.daltavia.ui.message.bean.BosomFriendsGiftBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendRelationApi() {
    /**
     * Asks the server for the best-friend popup with the given type, action and member config.
     * Only a successful reply with code 0 reaches success, and any other outcome, including a
     * network error, invokes nothing.
     */
    fun agreeBestFriends(
        target_id: String?,
        pop_type: String,
        action: String?,
        pay_member_config: String,
        success: ((BestFriendsAgreeBean?) -> Unit)?,
    ) {
        ApiResultHandler.getAppealService()
            .getBosomFriendsPop(target_id, pop_type, pay_member_config, action)
            .enqueue(BestFriendsAgreeCallback(success))
    }

    /**
     * Every optional field is forwarded to updateBosomFriends in this exact order, so the
     * arguments must keep matching that service signature. Any non-success outcome goes to
     * failure, which is never null.
     */
    fun unlock(
        context: Context?,
        action: String?,
        category: String?,
        friend_level: String? = null,
        gift_id: String? = null,
        rose_count: String? = null,
        target_id: String? = null,
        scene: String? = null,
        room_type: String? = null,
        room_id: String? = null,
        pay_member_config: String? = null,
        unlock_member: String? = null,
        cupid: String? = null,
        mode: Int = 0,
        success: ((Boolean) -> Unit)?,
        failure: (code: Int?, error: String?) -> Unit,
    ) {
        ApiResultHandler.getAppealService()
            .updateBosomFriends(
                action, category, friend_level, gift_id, rose_count, target_id,
                scene, room_type, room_id, pay_member_config, unlock_member, cupid, mode
            )
            .enqueue(UnlockCallback(success, failure, context))
    }

    /**
     * The category, target and upgrade flag also go to the callback, so a non-2xx reply can be
     * reported together with the request's own parameters.
     */
    fun sendBosomGift(
        context: Context?,
        category: String?,
        target_id: String?,
        is_upgrade: String,
        success: ((BosomFriendsGiftBean?) -> Unit)?,
        failure: (BosomFriendsGiftBean?) -> Unit
    ) {
        ApiResultHandler.getAppealService()
            .getBosomFriendsGift(category, target_id, is_upgrade)
            .enqueue(
                BosomFriendsGiftCallback(
                    success,
                    failure,
                    category,
                    target_id,
                    is_upgrade,
                    context
                )
            )
    }

    /**
     * Maps the relation status to the request type: 1 or 4 gives 0, 2 or 3 gives 1, and anything
     * else, including null, sends no request. For example, realStatus 3 sends
     * getBosomFriendToastList(1, 1, target_id).
     */
    fun requestFriendStatus(realStatus: Int?, target_id: String?) {
        val theType = when (realStatus) {
            1, 4 -> 0
            2, 3 -> 1
            else -> -1
        }

        if (theType != -1) {
            NetworkManager.createService(ApiService::class.java)
                .getBosomFriendToastList(1, theType, target_id)
                .enqueue(BosomFriendCallback())
        }
    }

    class BestFriendsAgreeCallback(
        private val success: ((BestFriendsAgreeBean?) -> Unit)?
    ) : Callback<ResponseBaseBean<BestFriendsAgreeBean>> {
        override fun onFailure(call: Call<ResponseBaseBean<BestFriendsAgreeBean>>, t: Throwable) {

        }

        override fun onResponse(
            call: Call<ResponseBaseBean<BestFriendsAgreeBean>>,
            response: Response<ResponseBaseBean<BestFriendsAgreeBean>>
        ) {
            // Requires the HTTP status to be successful, the body to be non-null and its code to
            // be 0. A null body or a non-zero code is dropped without calling success.
            response.body()?.takeIf { response.isSuccessful && it.code == 0 }?.let {
                success?.invoke(response.body()?.data)
            }
        }
    }

    class UnlockCallback(
        private val success: ((Boolean) -> Unit)?,
        private val failure: (code: Int?, error: String?) -> Unit,
        private val context: Context?
    ) : Callback<ResponseBaseBean<BosomFriendsGiftBean>> {
        override fun onFailure(
            call: Call<ResponseBaseBean<BosomFriendsGiftBean>>, t: Throwable
        ) {
            // The message is built only when a context exists, so without one failure receives a
            // null error text.
            val exception = context?.let { ApiResultHandler.getExceptionMessage(it, "", t.message) }
            // Code 0 marks a transport failure, which sets it apart from server codes passed on by
            // onResponse.
            failure.invoke(0, exception)
        }

        override fun onResponse(
            call: Call<ResponseBaseBean<BosomFriendsGiftBean>>,
            response: Response<ResponseBaseBean<BosomFriendsGiftBean>>
        ) {
            if (response.isSuccessful) {
                // A successful response with a null body fails this check and reports
                // failure(null, null).
                if (response.body()?.code == 0) {
                    success?.invoke(true)
                } else {
                    failure.invoke(response.body()?.code, response.body()?.error)
                }
            } else {
                // For non-2xx replies the error body is parsed separately, because body() carries
                // no data in that case.
                val apiResult = ApiResultHandler.parseApiResult(response)
                failure.invoke(apiResult?.code, apiResult?.error)
            }
        }
    }

    /**
     * failure always receives null and is called before any toast or reporting. So callers learn
     * only that the call failed, not why.
     */
    class BosomFriendsGiftCallback(
        private val success: ((BosomFriendsGiftBean?) -> Unit)?,
        private val failure: (BosomFriendsGiftBean?) -> Unit,
        private val category: String?,
        private val target_id: String?,
        private val is_upgrade: String,
        private val context: Context?
    ) : Callback<ResponseBaseBean<BosomFriendsGiftBean>> {
        override fun onFailure(
            call: Call<ResponseBaseBean<BosomFriendsGiftBean>>,
            t: Throwable
        ) {
            failure.invoke(null)
        }

        override fun onResponse(
            call: Call<ResponseBaseBean<BosomFriendsGiftBean>>,
            response: Response<ResponseBaseBean<BosomFriendsGiftBean>>
        ) {
            if (response.isSuccessful) {
                if (response.body()?.code == 0) {
                    success?.invoke(response.body()?.data)
                } else {
                    failure.invoke(null)
                    // A non-zero code with a successful HTTP status shows the server's error text
                    // to the user.
                    val error = response.body()?.error
                    ToastUtil.show(error)
                }
            } else {
                failure.invoke(null)
                // These are the same values sent in the request, so the reported failure carries
                // the original query parameters.
                val params = mapOf(
                    "category" to category,
                    "target_id" to target_id,
                    "is_upgrade" to is_upgrade
                )
                ApiResultHandler.requestWithoutRoom(context, response, "/v3/relations/bosom_friends_gift", params)
            }
        }
    }

    class BosomFriendCallback : Callback<ResponseBaseBean<BosomFriendBean>> {
        override fun onFailure(call: Call<ResponseBaseBean<BosomFriendBean>>, t: Throwable) {

        }

        override fun onResponse(
            call: Call<ResponseBaseBean<BosomFriendBean>>,
            response: Response<ResponseBaseBean<BosomFriendBean>>
        ) {

        }
    }
}
