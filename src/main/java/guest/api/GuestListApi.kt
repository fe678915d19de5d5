/*
 * Declares a Retrofit GET for one page of guest members, filtered by optional sex and category
 * query values.
 */
package guest.api

import com.daltavia.feature.home.guest.bean.GuestMember
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GuestListApi {
    @GET("/v3/members/guest_list")
    fun getGuestList(
        @Query("sex") sex: Int?,
        @Query("category") category: String?,
        @Query("page") page: Int,
    ): Call<List<GuestMember>?>
}
