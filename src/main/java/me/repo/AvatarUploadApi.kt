/*
 * Declares the avatar upload call, which sends one multipart part and a map of strings, with id
 * bound to the {id} segment of the path.
 */
package me.repo

import com.daltavia.ui.me.repository.resp.UploadAvatarResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface AvatarUploadApi {

    @POST("v3/members/{id}/upload_avatar")
    @Multipart
    fun uploadAvatar(
        @Path("id") id: String,
        @Part body: MultipartBody.Part,
        @QueryMap params: Map<String, String>
    ): Call<UploadAvatarResponse>

}
