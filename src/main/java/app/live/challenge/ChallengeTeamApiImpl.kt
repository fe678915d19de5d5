/*
 * Implements ChallengeTeamApi by creating the ApiService request through NetworkManager and
 * enqueueing it with CallExtensions. A private helper attaches the response and failure handlers
 * to the builder that enqueue passes in. Only a response where se() is true and whose wrapper has
 * code 0 reaches onSuccess.
 */
package app.live.challenge

import app.api.ApiService
import network.ext.CallExtensions
import network.ext.CallExtensions.Handlers as ApiCallBuilder
import com.obrovan.base.network.legacy.bean.ResponseWrapper
import com.daltavia.ui.live.group.model.ChallengeDetail
import app.network3.NetworkManager

class ChallengeTeamApiImpl : ChallengeTeamApi {

    private fun enqueueChallengeCallback(onSuccess: ((ChallengeDetail) -> Unit)?, builder: ApiCallBuilder<ResponseWrapper<ChallengeDetail>>) {
        builder.onResponse { _, response ->
            if (response.isSuccessful) {
                val wrapper = response.body()
                // A null wrapper or a nonzero code stops here without calling onSuccess, so
                // callers get no error signal.
                if (wrapper != null && wrapper.code == 0) {
                    onSuccess?.invoke(wrapper.data)
                }
            }
        }
        // Failures are swallowed, so a failed call ends with no callback at all.
        builder.onFailure { _, _ -> }
    }

    override suspend fun enterChallengeTeam(
        roomId: String?,
        roomType: String?,
        onSuccess: ((ChallengeDetail) -> Unit)?
    ) {
        val apiCall = NetworkManager.createService(ApiService::class.java).getChallengeEnter(roomId, roomType)
        // Inside the lambda, this is the builder, so the handlers are registered within the
        // enqueue call.
        CallExtensions.enqueue(apiCall, false) { enqueueChallengeCallback(onSuccess, this) }
    }
}
