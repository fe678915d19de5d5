/*
 * PayRepository over the API server: GET v3/pays/alipay_activity for one product.
 */
package repository

import app.network3.NetworkManager
import com.daltavia.ui.pay.bean.AliPayActivityBean
import com.daltavia.ui.pay.bean.AliPayAgreement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Enqueues the request and calls back once on Retrofit's callback thread. On a response, the body
 * goes back with its own agreement. A non-2xx response has a null body, so both values are null
 * then, as they are on a transport failure.
 */
class AliPayRepository : PayRepository {

    interface Api {
        @GET("v3/pays/alipay_activity")
        fun getAliPayActivity(@Query("product_id") productId: String): Call<AliPayActivityBean>
    }

    override fun fetchAliPayActivity(productId: String, callback: (AliPayActivityBean?, AliPayAgreement?) -> Unit) {
        NetworkManager.instance.createService(Api::class.java).getAliPayActivity(productId)
            .enqueue(object : Callback<AliPayActivityBean> {
                override fun onResponse(call: Call<AliPayActivityBean>, response: Response<AliPayActivityBean>) {
                    val body = response.body()
                    callback(body, body?.agreement)
                }

                override fun onFailure(call: Call<AliPayActivityBean>, t: Throwable) = callback(null, null)
            })
    }
}
