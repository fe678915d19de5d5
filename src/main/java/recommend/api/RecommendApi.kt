/*
 * Posts one event's JSON to the recommend service at the base URL the settings name.
 */
package recommend.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RecommendApi {
    @POST(".")
    fun postEvent(@Body body: RequestBody): Call<ResponseBody>
}
