/*
 * Picks a file for a web page's <input type="file">: opens the system picker for the accepted
 * type and hands the chosen Uri (or nothing, when cancelled) to the page's callback.
 */
package webview2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.appcompat.app.AppCompatActivity

class FileChooserHandler(private val activity: AppCompatActivity) {

    private var callback: ValueCallback<Array<Uri>>? = null

    fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, userCustomMedia: Boolean, acceptType: String?) {
        callback?.onReceiveValue(null)
        callback = filePathCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = if (acceptType.isNullOrBlank()) "*/*" else acceptType
        }
        try {
            activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE)
        } catch (e: Exception) {
            finish(null)
        }
    }

    /** The chosen file's Uri from the picker's result intent. */
    fun resolveUri(intent: Intent?): Uri? = intent?.data

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        finish(if (resultCode == Activity.RESULT_OK) resolveUri(data) else null)
    }

    /** The app's own media picker answers the same way. */
    fun onActivityResultCustomMedia(requestCode: Int, resultCode: Int, data: Intent?) =
        onActivityResult(requestCode, resultCode, data)

    private fun finish(uri: Uri?) {
        callback?.onReceiveValue(uri?.let { arrayOf(it) })
        callback = null
    }

    companion object {
        const val REQUEST_CODE = 0x4649
    }
}
