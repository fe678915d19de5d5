/*
 * Picks photos for the caller: "type" = "photo" (default) opens the system gallery for
 * "image_counts" pictures, "camera" takes one with the system camera. Without
 * "auto_start_crop_activity" it returns RESULT_OK with camera_type = "image_uri" and the chosen
 * Uris as the "image_uri" list. With it, the first picture goes through a square crop; then
 * "auto_upload_avatar" uploads the crop as the member's avatar (EventUploadAvatar on success),
 * else the cropped Uri is returned in the same form.
 */
package com.daltavia.ui.picture_viewer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.login.ProfileRepository
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.events.EventUploadAvatar
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import java.io.File

class ChoosePhotoActivity : AppCompatActivity() {

    companion object {
        /**
         * These are the codes onActivityResult switches on. Crop results come back under
         * UCrop.REQUEST_CROP instead.
         */
        private const val REQUEST_PICK = 1
        private const val REQUEST_CAMERA = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated, the picker or camera is already running and its result
        // still reaches onActivityResult, so starting it again would open a second one.
        if (savedInstanceState != null) return
        if (intent.getStringExtra("type") == "camera") {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
        } else {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            // This only asks the gallery to allow several choices. pickedUris applies the actual
            // cap, because the gallery may return more.
            if (intent.getIntExtra("image_counts", 1) > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(pick, REQUEST_PICK)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel or a missing result from any of the three requests ends the flow with
        // RESULT_CANCELED.
        if (resultCode != Activity.RESULT_OK || data == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        when (requestCode) {
            REQUEST_PICK -> onPicked(pickedUris(data))
            // The camera gives back either a Uri or only a thumbnail bitmap. If it gives neither,
            // the list is empty, and onPicked treats that as a cancel.
            REQUEST_CAMERA -> onPicked(listOfNotNull(data.data ?: saveThumbnail(data)))
            UCrop.REQUEST_CROP -> onCropped(UCrop.getOutput(data))
        }
    }

    private fun pickedUris(data: Intent): List<Uri> {
        // A single choice arrives in data.data with no clipData. Multiple choices are capped:
        // image_counts 3 with 5 chosen keeps the first 3, and a count of 0 still keeps 1.
        val clip = data.clipData ?: return listOfNotNull(data.data)
        val max = intent.getIntExtra("image_counts", 1).coerceAtLeast(1)
        return (0 until minOf(clip.itemCount, max)).map { clip.getItemAt(it).uri }
    }

    /** The camera, asked for no output file, hands back a small bitmap in "data". */
    private fun saveThumbnail(data: Intent): Uri? {
        val bitmap = data.extras?.get("data") as? Bitmap ?: return null
        // The timestamp gives each capture its own file in the app cache, and the bitmap is
        // written as JPEG at quality 90.
        val file = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    private fun onPicked(uris: List<Uri>) {
        if (uris.isEmpty()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else if (intent.getBooleanExtra("auto_start_crop_activity", false)) {
            val output = Uri.fromFile(File(cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
            // Only the first picture is cropped, to a square of at most 1080x1080. UCrop returns
            // to this activity's onActivityResult.
            UCrop.of(uris[0], output).withAspectRatio(1f, 1f).withMaxResultSize(1080, 1080).start(this)
        } else {
            returnUris(uris)
        }
    }

    private fun onCropped(output: Uri?) {
        // A null crop output reaches returnUris as an empty list, so the result is
        // RESULT_CANCELED.
        if (output == null || !intent.getBooleanExtra("auto_upload_avatar", false)) {
            returnUris(listOfNotNull(output))
            return
        }
        val member = ExtCurrentMember.mine(this)
        val file = File(output.path ?: "")
        // The upload runs on the IO dispatcher inside lifecycleScope, so it is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                get<ProfileRepository>().uploadAvatar(member.id ?: "", file,
                    mapOf<String?, String?>("id" to (member.id ?: ""), "token" to (member.token ?: "")))
            }
            // The cropped file is deleted whatever the upload's outcome.
            file.delete()
            if (result?.first == true) EventBusManager.post(EventUploadAvatar())
            // After an upload no Uri is returned. RESULT_OK depends only on the upload result: a
            // false or null result gives RESULT_CANCELED.
            returnUris(emptyList(), result?.first == true)
        }
    }

    /**
     * By default the result is OK only when there are Uris. The intent always carries camera_type
     * and the list, even when cancelled.
     */
    private fun returnUris(uris: List<Uri>, ok: Boolean = uris.isNotEmpty()) {
        setResult(if (ok) Activity.RESULT_OK else Activity.RESULT_CANCELED, Intent()
            .putExtra("camera_type", "image_uri")
            .putParcelableArrayListExtra("image_uri", ArrayList(uris)))
        finish()
    }
}
