/*
 * Handles an auth-dialog URI by reading its query parameters and launching AuthDialogLauncher on
 * the current activity.
 */
package app.schema

import android.net.Uri
import scene.AuthScene
import authdialog.AuthDialogLauncher
import com.obrovan.core.common.utils.AppContextHolder
import scheme.SchemeHandler

/**
 * Opens the auth dialog.
 *
 * Query params:
 *  - scene:   auth scene
 *  - source:  numeric source id, defaults to 1
 *  - auth_tip: optional tip
 */
class AuthDialogSchemeHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        val scene = AuthScene.fromValue(uri.getQueryParameter("scene"))
        // A missing or non-numeric source becomes 1 (for example, source=abc gives 1), and it is
        // passed as checkAutoAuth.
        val source = uri.getQueryParameter("source")?.toIntOrNull() ?: 1
        val authTip = uri.getQueryParameter("auth_tip")
        // The parameters are read first; if there is no current activity, nothing is launched.
        val activity = AppContextHolder.getCurrentActivity() ?: return

        AuthDialogLauncher.launch(
            activity = activity,
            scene = scene,
            checkAutoAuth = source,
            authTip = authTip
        )
    }

}
