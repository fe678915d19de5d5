/*
 * The fast-video request: posts the target member and the request type (4 asks for the video room
 * to join, 5 reports the result) off the main thread and emits the server's answer as JSON text for the
 * caller to read; a refused request fails with the server's result (ApiException).
 */
package app.chat.message

import app.api.ApiResultHandler
import app.network3.NetworkManager
import app.viewmodel.ApiException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class TrackParamsBuilder {

    interface FastVideoApi {
        @FormUrlEncoded
        @POST("v3/fast_video/request")
        fun request(@Field("target_id") targetId: String, @Field("type") type: Int): Observable<ResponseBody>
    }

    fun request(targetId: String, type: Int): Observable<String> =
        NetworkManager.getService(null, FastVideoApi::class.java).request(targetId, type).map { it.string() }
            .onErrorResumeNext { e: Throwable ->
                // A refused request reaches the view model's errorHandler as the server's result.
                Observable.error(if (e is HttpException) ApiException(ApiResultHandler.parseApiResult(e.response())) else e)
            }
            .subscribeOn(Schedulers.io())
}
