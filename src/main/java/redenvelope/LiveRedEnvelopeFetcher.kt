/*
 * Asks the server whether a boost red envelope waits for the member and hands a found one over.
 */
package redenvelope

import app.network3.NetworkManager
import com.daltavia.ui.live.video.bean.BoostRedPackageCheckBean
import com.obrovan.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/**
 * Each fetch sends one new check request; nothing is cached between calls.
 */
class LiveRedEnvelopeFetcher {

    interface Api {
        @GET("v3/red_envelope/boost_check")
        fun check(): Call<ResponseBaseBean<BoostRedPackageCheckBean>>
    }

    /**
     * onResult is called at most once, and only for a found envelope; every other outcome ends
     * without a call, so a caller cannot tell "none waiting" from a failure.
     */
    fun fetch(onResult: (BoostRedPackageCheckBean) -> Unit) {
        NetworkManager.instance.createService(Api::class.java).check()
            .enqueue(object : Callback<ResponseBaseBean<BoostRedPackageCheckBean>> {
                override fun onResponse(
                    call: Call<ResponseBaseBean<BoostRedPackageCheckBean>>,
                    response: Response<ResponseBaseBean<BoostRedPackageCheckBean>>
                ) {
                    // For an error status response.body() is null, so body and bean are read
                    // null-safely and the condition below covers both cases.
                    val body = response.body()
                    val bean = body?.data
                    // All three must hold: an HTTP success, the server's code 0 and a non-null
                    // data object; any other code drops the answer.
                    if (response.isSuccessful && body?.code == 0 && bean != null) onResult(bean)
                }

                // A failed request ends silently, with no retry and no call to onResult.
                override fun onFailure(call: Call<ResponseBaseBean<BoostRedPackageCheckBean>>, t: Throwable) {
                }
            })
    }
}
