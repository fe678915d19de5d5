/*
 * Ignores the URI and passes no activity, only the scene; the other launch arguments keep their
 * default values.
 */
package app.schema

import android.net.Uri
import scene.AuthScene
import authdialog.AuthDialogLauncher
import scheme.SchemeHandler

/**
 * Opens the auth dialog with the RP_BIO_ONLY scene.
 */
class RpBioSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        AuthDialogLauncher.launch(
            activity = null,
            scene = AuthScene.RP_BIO_ONLY
        )
    }
}
