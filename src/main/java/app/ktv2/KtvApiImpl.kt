/*
 * Carries out the KTV operations by building ApiService through NetworkManager on every call and
 * enqueuing the request. Results reach callers only through onSuccess, which runs only when
 * response.isSuccessful is true. The failure handlers are empty, so no callback runs on error.
 */
package app.ktv2

import app.api.ApiService
import request.enqueue
import app.network3.NetworkManager
import com.daltavia.ui.live.video.ktv.bean.VideoKtvProgram

/**
 * KtvApiImpl.kt
 */
class KtvApiImpl : KtvApi {
    override suspend fun closeKtv(sceneId: String?, sceneType: String?, operateType: String?, scene: String?, onSuccess: (() -> Unit)?) {
        // Returns early, with no request and no onSuccess, when sceneId.isNullOrEmpty()
        // holds.
        if (sceneId.isNullOrEmpty()) return

        // Callers that leave out arguments get the defaults declared in KtvApi, such as sceneType
        // ktv and scene three_rooms.
        val call = NetworkManager.instance
            .createService(ApiService::class.java)
            .closeKtvRoom(
                sceneId,
                sceneType,
                operateType,
                scene
            )

        call.enqueue(true) {
            onResponse { call, response ->
                if (response.isSuccessful) {
                    // Here onSuccess gets no payload, unlike cutSong and getKtvStatus.
                    onSuccess?.invoke()
                }
            }
            onFailure { call, t ->
            }
        }
    }

    override suspend fun cutSong(sceneId: String?, sceneType: String?, songId: String?, singerId: String?, scene: String?, onSuccess: ((VideoKtvProgram?) -> Unit)?) {
        if (sceneId.isNullOrEmpty()) return

        val call = NetworkManager.instance
            .createService(ApiService::class.java)
            .cutVideoRoomKtvSong(
                sceneId,
                sceneType,
                songId,
                singerId,
                scene,
            )

        call.enqueue(true) {
            onResponse { call, response ->
                if (response.isSuccessful) {
                    // Passes the response's s() value, which may be null, to onSuccess.
                    onSuccess?.invoke(response.body())
                }
            }
            onFailure { call, t ->
            }
        }
    }

    /**
     * This method has no sceneId guard, so the request is sent even when sceneId is null or empty.
     */
    override suspend fun getKtvStatus(sceneId: String?, scene: String?, onSuccess: ((VideoKtvProgram?) -> Unit)?) {
        val call = NetworkManager.instance
            .createService(ApiService::class.java)
            .getCurrentKtvProgram(
                sceneId,
                scene
            )

        // The only enqueue call here that passes an explicit false argument.
        call.enqueue(false) {
            onResponse { call, response ->
                if (response.isSuccessful) {
                    onSuccess?.invoke(response.body())
                }
            }
            onFailure { call, t ->
            }
        }
    }
}
