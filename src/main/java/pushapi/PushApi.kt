/*
 * Uploads the push token that the push initialiser stored, so the server can reach this device.
 */
package pushapi

import com.obrovan.core.common.api.ApiResult
import retrofit2.Call
import retrofit2.http.POST

interface PushApi {
    @POST("v3/members/device_token")
    fun uploadDeviceToken(): Call<ApiResult>
}
