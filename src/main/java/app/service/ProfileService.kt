/*
 * Retrofit calls of the profile setup screens: a server-configured text by key (plain, localized or
 * with its look) and the avatar upload (one multipart image part plus id, token and sign fields).
 */
package app.service

import com.daltavia.ui.login.bean.TextThemeData
import com.daltavia.ui.me.repository.resp.UploadAvatarResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileService {

    @GET("v3/configs/text")
    suspend fun getText(@Query("key") key: String, @Query("type") type: String): Response<TextThemeData>

    @Multipart
    @POST("v3/members/{id}/upload_avatar")
    suspend fun uploadAvatar(
        @Path("id") id: String,
        @Part body: MultipartBody.Part,
        @PartMap params: Map<String, @JvmSuppressWildcards okhttp3.RequestBody>
    ): Response<UploadAvatarResponse>
}
