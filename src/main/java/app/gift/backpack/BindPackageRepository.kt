/*
 * Requests the bound-package list through a Retrofit service and turns the outcome into one
 * nullable callback. requestBindPackageList builds the call and enqueues it through
 * CallExtensions, and enqueueCallback wires success and failure to handleResponse and
 * handleFailure, which both end by invoking the caller's function.
 */
package app.gift.backpack

import call.CallExtensions
import callback.ApiCallBuilder
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.ui.gift.bean.BindPackageListBean
import gift.GiftPackageApi
import app.network3.NetworkManager
import retrofit2.Call
import retrofit2.Response

object BindPackageRepository {
    private fun enqueueCallback(
        function: ((BindPackageListBean?) -> Unit)?,
        call: ApiCallBuilder<ResponseBaseBean<BindPackageListBean>>
    ) {
        call.onSuccess { call, response -> handleResponse(function, call, response) }
        call.onFailure { call, t -> handleFailure(function, call, t) }
    }

    private fun handleResponse(
        function: ((BindPackageListBean?) -> Unit)?,
        call: Call<ResponseBaseBean<BindPackageListBean>>,
        response: Response<ResponseBaseBean<BindPackageListBean>>
    ) {
        // Data is passed only when the HTTP status is successful and the body carries data; an
        // error status or a missing body also gives null, so callers cannot tell these apart from
        // a network failure.
        if (response.isSuccessful && response.body()?.data != null) {
            function?.invoke(response.body()?.data)
        } else {
            function?.invoke(null)
        }
    }

    private fun handleFailure(
        function: ((BindPackageListBean?) -> Unit)?,
        call: Call<ResponseBaseBean<BindPackageListBean>>,
        t: Throwable?
    ) {
        function?.invoke(null)
    }

    suspend fun requestBindPackageList(
        page: Int?,
        cupid_id: String?,
        room_id: String?,
        live_id: String?,
        chat_room_id: String?,
        scene_type: String?,
        success: ((BindPackageListBean?) -> Unit)?
    ) {
        val service =
            NetworkManager.instance.createService(GiftPackageApi::class.java)

        // If the service returns no call, nothing is enqueued and success is never invoked.
        service.getBindPackageList(
            page,
            cupid_id,
            room_id,
            live_id,
            chat_room_id,
            scene_type
        )?.run {
            CallExtensions.enqueue(
                this,
                false
            ) {
                enqueueCallback(success, this)
            }
        }
    }
}
