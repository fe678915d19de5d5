/*
 * Server calls of the buy-roses flow: which offer pages and dialogs to show for one purchase
 * attempt (PayModule.startBuyRose).
 */
package api

import com.daltavia.ui.pay.bean.PayTypeActivities
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GiftApiService {

    /** from = mapped action source; path = Base64 of the API path that ran out of roses; ext = its params as JSON. */
    @GET("v3/products/pay_type_activities")
    fun fetchPayTypeActivities(
        @Query("from") from: String?,
        @Query("target_id") targetId: String?,
        @Query("live_id") liveId: String?,
        @Query("path") path: String?,
        @Query("ext") ext: String?,
    ): Call<PayTypeActivities>
}
