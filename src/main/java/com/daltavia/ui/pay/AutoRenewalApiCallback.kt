/*
 * Retrofit callback for an ApiResult request that does nothing on either failure or response, so
 * the request's outcome is dropped.
 */
package com.daltavia.ui.pay

import com.daltavia.model.net.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutoRenewalApiCallback: Callback<ApiResult> {
    override fun onFailure(call: Call<ApiResult>, t: Throwable) {

    }

    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {

    }
}
