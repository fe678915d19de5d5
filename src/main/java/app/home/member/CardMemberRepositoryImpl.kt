/*
 * Fetches member details and card member lists and posts like decisions through Retrofit services,
 * relaying each outcome to a (Boolean, Any?) callback. HTTP responses funnel into
 * handlerResponseResult and transport failures into handlerFailureResult. The list fetch is gated
 * by the shared isIdle flag, which member info completions also reset, while like posts never
 * touch it.
 */
package app.home.member

import app.home.api.CardMemberApi
import logging.Logger2
import app.network.util.parse
import app.network.util.request
import app.network3.NetworkManager
import app.storage.kv.getBoolean
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.home_api.bean.LikeOrNotResponseBody
import com.daltavia.home_common.bean.CardMember
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.StorageManager

class CardMemberRepositoryImpl : CardMemberRepository {
    private val TAG = CardMemberRepositoryImpl::class.java.simpleName

    // Cleared while a card member request is running, so that no second one starts
    private var isIdle = true

    override fun getMemberInfo(id: String?, sceneId: String?, sceneType: String?, ignoreVisitor: Int, callback: Function2<Boolean, Any?, Unit>?) {
        Logger2.info(TAG, "getMemberInfo :: id = $id")
        val api = NetworkManager.getService(CardMemberApi::class.java)
        val call = api.getMemberInfo(id, sceneId, sceneType, ignoreVisitor)
        call.enqueue(object : Callback<CardMember> {
            override fun onFailure(call: Call<CardMember>, t: Throwable) {
                isIdle = true
                handlerFailureResult(callback, t)
            }

            override fun onResponse(call: Call<CardMember>, result: Response<CardMember>) {
                // Member info completions set isIdle to true, although getMemberInfo never clears
                // it.
                isIdle = true
                handlerResponseResult(callback, result)
            }
        })
    }

    override fun getCardMembers(params: Map<String, Any>?, callback: Function2<Boolean, Any?, Unit>?) {
        Logger2.info(TAG, "getCardMembers ::\nparams = $params")
        // A call made while a list request is in flight returns here without invoking its
        // callback, so that caller gets no answer.
        if (!isIdle) return
        isIdle = false

        // For this one package the nearby endpoint replaces the regular list, and both params and
        // the visitor flag are ignored.
        if (AppContextHolder.get().packageName == "com.nearbycity.makingfriends") {
            val call = NetworkManager.getService(CardMemberApi::class.java).getNearbyMembers(
                "d52ecd5e83--B",
            )
            call.request {
                onSuccess { _, data ->
                    isIdle = true
                    callback?.invoke(true, data)
                }
                onResult { _, apiResult ->
                    isIdle = true
                    callback?.invoke(false, apiResult)
                }
                onError { _, throwable ->
                    isIdle = true
                    // A null throwable resets the flag but leaves the callback uninvoked.
                    if (throwable != null) {
                        handlerFailureResult(callback, throwable)
                    }
                }
            }
            // Returning here keeps the nearby branch from also enqueuing the regular list request.
            return
        }

        val homeLoadVisitorData = StorageManager.getPrimaryStore().getBoolean("home_load_visitor_data")
        Logger2.info(TAG, "getCardMembers :: homeDataVisitor = $homeLoadVisitorData")
        val api = NetworkManager.getService(CardMemberApi::class.java)

        // The paged endpoint is used only when the stored visitor flag is set and params is
        // non-null; params must then hold page as Int and category as String, or the casts throw.
        // For example, page=2 and category="x" call getCardMembersByPage(2, "x"); otherwise the
        // whole map, possibly null, goes to getCardMembers.
        val call = if (homeLoadVisitorData && params != null) {
            val page = params["page"] as Int
            val category = params["category"] as String
            Logger2.info(TAG, "getCardMembers :: page = $page, category = $category")
            api.getCardMembersByPage(page, category)
        } else {
            api.getCardMembers(params)
        }

        call.enqueue(object : Callback<java.util.ArrayList<CardMember>> {
            override fun onFailure(call: Call<java.util.ArrayList<CardMember>>, t: Throwable) {
                // The flag is cleared before the callback runs, so a callback that at once
                // requests the next page is not rejected by the idle check.
                isIdle = true
                handlerFailureResult(callback, t)
            }

            override fun onResponse(call: Call<java.util.ArrayList<CardMember>>, result: Response<java.util.ArrayList<CardMember>>) {
                isIdle = true
                handlerResponseResult(callback, result)
            }
        })
    }

    override fun postLikeOrNot(id: String?, recomId: String?, source: String?, callback: Function2<Boolean, Any?, Unit>?) {
        Logger2.info(TAG, "postLikeOrNot :: id = $id, recomId = $recomId")
        val api = NetworkManager.getService(CardMemberApi::class.java)
        val call = api.postLikeOrNot(id, recomId, source)
        call.enqueue(object : Callback<LikeOrNotResponseBody> {
            override fun onFailure(call: Call<LikeOrNotResponseBody>, t: Throwable) {
                handlerFailureResult(callback, t)
            }

            override fun onResponse(call: Call<LikeOrNotResponseBody>, result: Response<LikeOrNotResponseBody>) {
                handlerResponseResult(callback, result)
            }
        })
    }

    private fun handlerFailureResult(callback: Function2<Boolean, Any?, Unit>?, t: Throwable) {
        val result = ApiResult()
        // The error text is a fixed prefix followed by the throwable's message; a null message
        // appends the text null.
        result.setError("请求失败：${t.message}")
        Logger2.info(TAG, "handlerFailureResult ::\nresult = $result")
        callback?.invoke(false, result)
    }

    private fun handlerResponseResult(callback: Function2<Boolean, Any?, Unit>?, result: Response<out Any>) {
        // Success means an HTTP code from 200 to 299; the body, which may be null, is passed on
        // unchanged with true.
        if (result.isSuccessful) {
            val body = result.body()
            Logger2.info(TAG, "handlerResponseResult ::\nbody = $body")
            callback?.invoke(true, body)
        } else {
            // For other codes, parse turns the error response into a result that is reported with
            // false.
            val apiResult = parse(result)
            Logger2.info(TAG, "handlerResponseResult ::\nresult = $apiResult")
            callback?.invoke(false, apiResult)
        }
    }
}
