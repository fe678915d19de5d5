/*
 * Opens the real-name / face authentication prompt for a scene on the given activity (the current
 * one when none is given). Confirming asks the server for the scene's authentication service
 * (AuthRepository); the answer is kept in lastResult for the flow that follows.
 */
package authdialog

import android.app.Activity
import android.app.AlertDialog
import auth.AuthRepository
import auth.AuthRepositoryImpl
import com.obrovan.core.common.utils.AppContextHolder
import scene.AuthScene
import service.AuthService

object AuthDialogLauncher {
    /** The scene and the service of the last confirmed request, once the server answered. */
    @Volatile
    var lastResult: Pair<AuthScene, AuthService?>? = null
        private set

    @Volatile
    var lastDialog: AlertDialog? = null
        private set

    var repository: AuthRepository = AuthRepositoryImpl()

    /** launch from a context: the activity it is (or wraps), else the activity on top. */
    @JvmStatic
    fun start(context: android.content.Context?, scene: AuthScene, clearTop: Boolean, checkAutoAuth: Int) {
        var c = context
        while (c is android.content.ContextWrapper && c !is Activity) c = c.baseContext
        launch(c as? Activity, scene, clearTop, checkAutoAuth)
    }

    /**
     * Launch from a view's context (the activity behind it): realnameFace tells whether the
     * real-name check includes the face step; the dialog is the same for both.
     */
    @JvmStatic
    fun launch(context: android.content.Context?, scene: AuthScene, realnameFace: Boolean, checkAutoAuth: Int = 0) {
        start(context, scene, false, checkAutoAuth)
    }

    /** The locked account's appeal that the last prompt was opened for (null for any other prompt). */
    @Volatile
    var appeal: com.daltavia.ui.account.appeal.bean.AppealResponse? = null
        private set

    /**
     * Launch for an error answer: source is the answer's source (sent on like checkAutoAuth), and
     * appealResponse the appeal of a locked account that the verification belongs to.
     */
    fun launch(
        context: android.content.Context?,
        scene: AuthScene,
        face: Boolean,
        source: Int,
        appealResponse: com.daltavia.ui.account.appeal.bean.AppealResponse? = null
    ) {
        start(context, scene, false, source)
        appeal = appealResponse
    }

    @JvmStatic
    @JvmOverloads
    fun launch(
        activity: Activity?,
        scene: AuthScene,
        clearTop: Boolean = false,
        checkAutoAuth: Int = 0,
        authTip: String? = null
    ) {
        appeal = null
        val host = activity ?: AppContextHolder.getCurrentActivity() ?: return
        if (host.isFinishing) return
        val title = if (scene == AuthScene.FV_BIO_ONLY) "真人认证" else "实名认证"
        lastDialog = AlertDialog.Builder(host)
            .setTitle(title)
            .setMessage(authTip ?: "完成认证后可使用更多功能")
            .setPositiveButton("去认证") { _, _ ->
                repository.requestAuth(scene) { ok, service -> if (ok) lastResult = scene to service }
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
