/*
 * Suspend text lookups by key from localized, config and theme sources, plus an avatar upload
 * returning a nullable pair of a success flag and an optional response.
 */
package app.login

import com.daltavia.ui.login.bean.TextThemeData
import com.daltavia.ui.me.repository.resp.UploadAvatarResponse
import java.io.File

interface ProfileRepository {

    suspend fun getLocalizedText(key: String): String?
    suspend fun getConfigText(key: String): String?
    suspend fun getThemeText(key: String): TextThemeData?

    suspend fun uploadAvatar(meId: String, file: File?, params: Map<String?, String?>?): Pair<Boolean, UploadAvatarResponse?>?


}
