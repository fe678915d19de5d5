/*
 * Starts the avatar upload screen from the top activity, with the upload_avatar_from extra set to
 * this handler's name. Nothing happens if there is no top activity.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import com.daltavia.ui.me.UploadAvatarActivity

class UploadAvatarHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity()
        if (activity != null) {
            val intent = Intent(activity, UploadAvatarActivity::class.java)
            intent.putExtra("upload_avatar_from", "UploadAvatarHandler")
            activity.startActivity(intent)
        }
    }


}
