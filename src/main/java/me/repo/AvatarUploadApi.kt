/*
 * Declares the avatar upload call, which sends one multipart part and a map of strings, with id
 * bound to the {id} segment of the path.
 */
package me.repo

import com.daltavia.ui.me.repository.resp.UploadAvatarResponse
import okhttp3.MultipartBody
import rD.sa_2
import uD.sk_2
import uD.sn_2
import uD.sp
import uD.sr_2
import uD.st_2

interface AvatarUploadApi {

    @sn_2("v3/members/{id}/upload_avatar")
    @sk_2
    fun uploadAvatar(
        @sr_2("id") id: String,
        @sp body: MultipartBody.Part,
        @st_2 params: Map<String, String>
    ): sa_2<UploadAvatarResponse>

}
