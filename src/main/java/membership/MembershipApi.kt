/*
 * Declares one call, v3/members/mine, returning the raw response body.
 */
package membership

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

interface MembershipApi {

    @GET("v3/members/mine")
    fun fetchMembersMine(): Call<ResponseBody>

}
