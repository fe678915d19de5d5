/*
 * Starts the local-photo avatar upload from the upload dialog: opens the photo chooser for one
 * gallery picture, telling it whether to crop the picture and whether to upload the crop as the
 * avatar (the camera button of the dialog sends the same flags with type "camera").
 */
package room

import android.app.Activity
import android.content.Intent
import com.daltavia.ui.picture_viewer.ChoosePhotoActivity

object RoomSession {

    @JvmStatic
    fun prepareForUpload(activity: Activity, autoStartCrop: Boolean, autoUploadAvatar: Boolean) {
        activity.startActivity(Intent(activity, ChoosePhotoActivity::class.java)
            .putExtra("type", "photo")
            .putExtra("image_counts", 1)
            .putExtra("auto_start_crop_activity", autoStartCrop)
            .putExtra("auto_upload_avatar", autoUploadAvatar))
    }
}
