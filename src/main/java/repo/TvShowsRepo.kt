/*
 * Loads the first-pay packages for FirstPayViewModel from the API server
 * (GET v3/products/first_pay_info). Called on an IO dispatcher; gives null when the request fails
 * or the server answers an error.
 */
package repo

import app.network3.NetworkManager
import com.daltavia.ui.pay.bean.FirstPayInfoBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

class TvShowsRepo {

    interface Api {
        /** product_id = the dialog name, sku_type first_pay or chat_sku, counts = offers shown so far. */
        @GET("v3/products/first_pay_info")
        fun fetchFirstPayInfo(
            @Query("product_id") productId: String?,
            @Query("sku_type") skuType: String?,
            @Query("source") source: String?,
            @Query("scene_id") sceneId: String?,
            @Query("extra_id") extraId: String?,
            @Query("dialog_count") dialogCount: Int,
            @Query("count") count: Int,
            @Query("style") style: String?,
            @Query("trace_id") traceId: String?,
        ): Call<FirstPayInfoBean>
    }

    fun fetchFirstPayInfo(
        productId: String?,
        skuType: String?,
        source: String?,
        sceneId: String?,
        extraId: String?,
        dialogCount: Int,
        count: Int,
        style: String?,
        traceId: String?,
    ): FirstPayInfoBean? = try {
        val response = NetworkManager.instance.createService(Api::class.java)
            .fetchFirstPayInfo(productId, skuType, source, sceneId, extraId, dialogCount, count, style, traceId)
            .execute()
        if (response.isSuccessful) response.body() else null
    } catch (e: Exception) {
        null
    }
}
