/*
 * The ID card upload screen a web page opens (web_showIDCardCertification); "name_title" is the
 * real name the card is checked against, shown as the title. A tap on either side of the card picks
 * its photo from the device's images, which is shown and uploaded at once (POST
 * v3/rc/id_card_image/upload, the side as the type part: "front" or "back"); once both sides are
 * taken the page closes.
 */
package com.daltavia.ui.wallet

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiResultHandler
import app.share2.ApiResultCode
import callback.BaseResponseCallback
import com.daltavia.model.net.ApiResult
import me.daltavia.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import toast.ToastUtil

class UploadingCardActivity : AppCompatActivity() {
    private val uploaded = HashSet<String>()
    private var side = SIDE_FRONT
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) upload(side, uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uploading_card)
        title = intent.getStringExtra("name_title")
        requireViewById<TextView>(R.id.card_name).text = title
        requireViewById<ImageView>(R.id.card_front).setOnClickListener { pick(SIDE_FRONT) }
        requireViewById<ImageView>(R.id.card_back).setOnClickListener { pick(SIDE_BACK) }
    }

    private fun pick(which: String) {
        side = which
        pickImage.launch("image/*")
    }

    private fun upload(which: String, uri: Uri) {
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        val front = which == SIDE_FRONT
        requireViewById<ImageView>(if (front) R.id.card_front else R.id.card_back).setImageURI(uri)
        val state = requireViewById<TextView>(if (front) R.id.card_front_state else R.id.card_back_state)
        state.text = "上传中…"
        val image = MultipartBody.Part.createFormData("image", "id_card_$which.jpg", bytes.toRequestBody("image/*".toMediaTypeOrNull()))
        ApiResultHandler.getAppealService().uploadIdCardImage(which.toRequestBody("text/plain".toMediaTypeOrNull()), image)
            .enqueue(object : BaseResponseCallback<ApiResult, Any>(this) {
                override fun onIResult(body: ApiResult?, result: ApiResult?, code: Int): Boolean {
                    val done = code == ApiResultCode.SUCCESS_CODE.code
                    runOnUiThread {
                        state.text = if (done) "已上传" else "上传失败，点击重试"
                        if (done && uploaded.add(which) && uploaded.size == 2) {
                            ToastUtil.showToast("身份证已上传")
                            finish()
                        }
                    }
                    return false
                }
            })
    }

    private companion object {
        const val SIDE_FRONT = "front"
        const val SIDE_BACK = "back"
    }
}
