/*
 * ProfileRepository over ProfileService: texts come back null on any failure; the upload answers
 * (success, body), where a server error keeps its code and message in the body.
 */
package app.login

import app.service.ProfileService
import com.daltavia.ui.login.bean.TextThemeData
import com.daltavia.ui.me.repository.resp.UploadAvatarResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * The three text getters share one request and differ only by type ("localized", "config" or
 * "theme"); the first two keep just the text field. The upload builds a multipart request from the
 * file and extra form fields.
 */
class ProfileRepoImpl(private val profileService: ProfileService) : ProfileRepository {

    private suspend fun text(key: String, type: String): TextThemeData? =
        runCatching { profileService.getText(key, type).body() }.getOrNull()

    override suspend fun getLocalizedText(key: String): String? = text(key, "localized")?.text

    override suspend fun getConfigText(key: String): String? = text(key, "config")?.text

    override suspend fun getThemeText(key: String): TextThemeData? = text(key, "theme")

    override suspend fun uploadAvatar(meId: String, file: File?, params: Map<String?, String?>?): Pair<Boolean, UploadAvatarResponse?>? {
        // Without a file no request is made, and the result is null rather than a (false, body)
        // pair.
        file ?: return null
        val part = MultipartBody.Part.createFormData("avatar", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        // Null keys are dropped and null values are sent as empty strings; for example {"a" to
        // null, null to "x"} sends only a="".
        val fields = params.orEmpty().filterKeys { it != null }
            .map { (k, v) -> k!! to v.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull()) }.toMap()
        return runCatching {
            val response = profileService.uploadAvatar(meId, part, fields)
            if (response.isSuccessful) {
                true to response.body()
            } else {
                // The body holds the HTTP status code and the raw error body text.
                false to UploadAvatarResponse().apply { code = response.code(); error = response.errorBody()?.string() }
            }
        }.getOrElse { false to UploadAvatarResponse().apply { error = it.message } }
    }
}
