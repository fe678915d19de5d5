/*
 * Carries out the repository request by building the Retrofit API through NetworkManager, sending
 * the scene's value as the query and enqueuing the call so it runs asynchronously. AuthCallback
 * turns Retrofit's two outcomes into the repository's single lambda, so callers only see a success
 * flag and an optional service.
 */
package auth

import scene.AuthScene
import service.AuthService
import app.network3.NetworkManager
import com.daltavia.feature.auth.common.bean.AuthServiceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthRepositoryImpl : AuthRepository {
  override fun requestAuth(scene: AuthScene, cb: (Boolean, AuthService?) -> Unit) {
    NetworkManager.createService(AuthApi::class.java).fetchRealNameAuth(scene.value)
      .enqueue(AuthCallback(cb))
  }

  class AuthCallback(private val callback: (Boolean, AuthService?) -> Unit) :
    Callback<AuthServiceResponse> {
    /**
     * Network or conversion failures report false with no service.
     */
    override fun onFailure(call: Call<AuthServiceResponse>, t: Throwable) =
      callback(false, null)

    override fun onResponse(
      call: Call<AuthServiceResponse>,
      response: Response<AuthServiceResponse>
    ) = with(response) {
      // Success follows the HTTP status alone, so a 2xx reply with an empty body still reports
      // true with a null service.
      callback(isSuccessful, body()?.service)
    }
  }
}
