/*
 * Declares the welcome_people request, sending type, target_id, cupid_id and room_id under those
 * keys and returning a payload-free ResponseBaseBean wrapped in Call.
 */
package com.daltavia.ui.live.video

import com.obrovan.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VideoRoomWelcomeApi {

    @FormUrlEncoded
    @POST("v3/video_rooms/welcome_people")
    fun welcomePeople(
        @Field("type") type: Int,
        @Field("target_id") target_id: String,
        @Field("cupid_id") cupid: String,
        @Field("room_id") roomId: String
    ): Call<ResponseBaseBean<Unit>>
}
