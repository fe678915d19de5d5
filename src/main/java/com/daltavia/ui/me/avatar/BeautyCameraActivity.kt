/*
 * Takes an avatar photo for the upload screens. The beauty-filter camera itself is not part of the
 * tree, so the system camera takes the picture; it is saved as a JPEG in the cache and its file
 * path is returned in the "path" extra (RESULT_OK), or RESULT_CANCELED when nothing was taken.
 */
package com.daltavia.ui.me.avatar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import java.io.File

class BeautyCameraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val bitmap = data?.extras?.get("data") as? Bitmap
        if (resultCode != Activity.RESULT_OK || bitmap == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            val file = File(cacheDir, "beauty_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(Activity.RESULT_OK, Intent().putExtra("path", file.absolutePath))
        }
        finish()
    }
}
