/*
 * Declares the nearby-members request; its single group value goes under the query key group_ab[],
 * and it returns the envelope through a Call.
 */
package app.message.api

import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.ui.message.bean.NearbyBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 附近成员 API
 */
interface NearbyMembersApi {

    @GET("v3/members/nearby_new")
    fun fetchNearby(@Query(value = "group_ab[]") group: String): Call<ResponseBaseBean<List<NearbyBean>>>
}
