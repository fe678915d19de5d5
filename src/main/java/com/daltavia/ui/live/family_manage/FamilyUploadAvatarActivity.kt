/*
 * The family avatar page (route /family/upload_avatar, with the family's id family_id and its
 * current avatar): "上传家族头像" picks a picture and crops it square (ChoosePhotoActivity), then
 * uploads it as the family's avatar (POST v3/family_union/family_avatar_edit); once the server has
 * taken it the page shows the new avatar and answers RESULT_OK.
 */
package com.daltavia.ui.live.family_manage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiResultHandler
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.picture_viewer.ChoosePhotoActivity
import com.obrovan.core.common.api.ResponseBaseBean
import image.ImageLoader
import me.daltavia.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router
import java.io.File

/**
 * Runs in three steps: onCreate fills the route fields and shows the current avatar, the upload
 * button starts the photo picker for a result, and onActivityResult passes the picked file to
 * upload. upload sends the file with familyId through editFamilyAvatar and writes its progress,
 * success or error into the state line. The page is left with RESULT_OK only after an accepted
 * upload; in every other case the result is not set.
 */
class FamilyUploadAvatarActivity : AppCompatActivity() {
    /** Route parameters (FamilyUploadAvatarActivityInjection). */
    var familyId: String? = null
    var avatar: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the avatar is loaded below; otherwise familyId and avatar are still null
        // when they are read.
        Router.inject(this)
        setContentView(R.layout.activity_family_upload_avatar)
        ImageLoader.loadImage(requireViewById<ImageView>(R.id.family_avatar), avatar, false)
        requireViewById<TextView>(R.id.family_avatar_upload).setOnClickListener {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(this, ChoosePhotoActivity::class.java).putExtra("auto_start_crop_activity", true), REQUEST_PHOTO)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this page's own picker request with RESULT_OK goes on, so a cancelled pick leaves
        // the page unchanged.
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK) return
        @Suppress("DEPRECATION")
        val uri = data?.getParcelableArrayListExtra<Uri>("image_uri")?.firstOrNull() ?: return
        upload(File(uri.path ?: return))
    }

    private fun upload(file: File) {
        val state = requireViewById<TextView>(R.id.family_avatar_state)
        state.text = "上传中…"
        val part = MultipartBody.Part.createFormData("avatar", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        ApiResultHandler.getAppealService().editFamilyAvatar(familyId, part).enqueue(object : Callback<ResponseBaseBean<ApiResult>> {
            override fun onResponse(call: Call<ResponseBaseBean<ApiResult>>, response: Response<ResponseBaseBean<ApiResult>>) {
                val body = response.body()
                runOnUiThread {
                    // Both checks are needed: an HTTP error has a null body and shows "上传失败",
                    // while a 2xx reply whose body is not isSuccess shows the server's error text.
                    if (response.isSuccessful && body?.isSuccess == true) {
                        state.text = "上传成功，审核通过后生效"
                        ImageLoader.loadImage(requireViewById<ImageView>(R.id.family_avatar), file, false)
                        // The caller gets only the result code, with no data intent.
                        setResult(Activity.RESULT_OK)
                    } else {
                        state.text = body?.error ?: "上传失败"
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBaseBean<ApiResult>>, t: Throwable) {
                // Network or parsing failures show a text built from the throwable, with "上传失败" as
                // the fallback.
                runOnUiThread { state.text = ApiResultHandler.getExceptionText(this@FamilyUploadAvatarActivity, "上传失败", t) }
            }
        })
    }

    companion object {
        private const val REQUEST_PHOTO = 1
    }
}
