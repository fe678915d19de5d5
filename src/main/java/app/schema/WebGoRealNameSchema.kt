/*
 * Handles "/schema/web_go_real_name": a web page asks for real-name authentication, so the
 * real-name prompt opens on the current screen.
 */
package app.schema

import android.net.Uri
import authdialog.AuthDialogLauncher
import scene.AuthScene
import scheme.SchemeHandler

class WebGoRealNameSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        AuthDialogLauncher.launch(activity = null, scene = AuthScene.RP_BIO_ONLY)
    }
}
