/*
 * Retrofit interface that fetches real-name authentication service data for one scene, which is
 * sent as the scene query parameter.
 */
package auth

import com.daltavia.feature.auth.common.bean.AuthServiceResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AuthApi {
  @GET("v3/rc/auths/real_name_auth_service")
  fun fetchRealNameAuth(@Query("scene") scene: String): Call<AuthServiceResponse>
}
