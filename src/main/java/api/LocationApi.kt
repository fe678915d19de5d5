/*
 * The member location endpoint: the device's location (a JSON object of longitude, latitude,
 * country, province, city, district, street and locating) goes up, the location the server keeps
 * for the member comes back.
 */
package api

import com.obrovan.data.account.bean.ClientLocation
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LocationApi {
    @FormUrlEncoded
    @POST("v3/members/location")
    fun postLocation(@Field("location") location: String): Call<ClientLocation>

    @FormUrlEncoded
    @POST("v3/members/location")
    fun uploadLocation(@Field("location") location: String): Call<ClientLocation?>
}
