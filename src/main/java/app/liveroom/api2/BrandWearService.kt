/*
 * Sets a wear value for one mic seat by its Int id, and the result is untyped.
 */
package app.liveroom.api2

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BrandWearService {
    @FormUrlEncoded
    @POST("/v3/brand/wear/mic")
    fun setMicWear(@Field("mic_id") mic_id: Int, @Field("mic_wear") mic_wear: Int): Za.EnvelopeCall<Any>

}
