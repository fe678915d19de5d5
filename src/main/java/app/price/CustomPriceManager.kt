/*
 * The per-minute prices of a member's one-to-one calls (server: get_live_member_price), which the
 * match screen shows as the matchmaker's income line. init forgets the last answer; query asks the
 * server and answers (HTTP code, prices), the prices null on failure.
 */
package app.price

import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.ui.me.bean.QueryCustomPriceResponse
import com.obrovan.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CustomPriceManager {

    @Volatile
    var last: QueryCustomPriceResponse? = null
        private set

    @JvmStatic
    fun init() {
        last = null
    }

    /** [bizType]: 1 video, 2 audio (what the answer's income line is read for). */
    @JvmStatic
    fun query(bizType: Int, memberId: String?, callback: (Int, QueryCustomPriceResponse?) -> Unit) {
        NetworkManager.createService(ApiService::class.java).getLiveMemberPrice(memberId)
            .enqueue(object : Callback<ResponseBaseBean<QueryCustomPriceResponse>> {
                override fun onResponse(
                    call: Call<ResponseBaseBean<QueryCustomPriceResponse>>,
                    response: Response<ResponseBaseBean<QueryCustomPriceResponse>>
                ) {
                    val data = response.body()?.data
                    if (data != null) last = data
                    callback(response.code(), data)
                }

                override fun onFailure(call: Call<ResponseBaseBean<QueryCustomPriceResponse>>, t: Throwable) {
                    callback(-1, null)
                }
            })
    }
}
