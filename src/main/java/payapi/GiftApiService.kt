/*
 * The first-pay offer of a dialog (its product_id, e.g. first_pay_v2) with its products and gifts.
 */
package payapi

import com.daltavia.ui.pay.bean.FirstPayInfoBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GiftApiService {
    @GET("v3/products/first_pay_info")
    fun getFirstPayInfo(@Query("product_id") productId: String?): Call<FirstPayInfoBean>
}
