/*
 * Retrofit endpoints for the dynamic customer service link and for the token used to build the
 * local link.
 */
package app.customer.service

import app.network.ApiCall
import app.network.ApiCall2
import com.daltavia.ui.customer.repo.resp.GhbTokenResult
import retrofit2.http.GET
import retrofit2.http.Query

interface CustomerService {
    @GET("v3/customer_service/dynamics/url")
    fun fetchDynamicsUrl(@Query("api_key") apiKey: String): ApiCall2<String>

    @GET("v3/ghb/token")
    fun fetchGhbToken(): ApiCall<GhbTokenResult>
}
