/*
 * Builds the first-pay offer request of a dialog name on the given service.
 */
package payapi

import com.daltavia.ui.pay.bean.FirstPayInfoBean
import retrofit2.Call

object ApiRequestBuilder {
    @JvmStatic
    fun request(service: GiftApiService, productId: String?): Call<FirstPayInfoBean> = service.getFirstPayInfo(productId)
}
