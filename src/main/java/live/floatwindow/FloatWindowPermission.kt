/*
 * Checks whether the app may draw overlay windows, offers a dialog whose positive button opens the
 * system settings screen, and keeps a per-room-kind count of how often that dialog was shown. The
 * count is the state shared between showPermissionDialog, which increments it, and shouldPrompt,
 * which reads it, so the prompt is offered only until it has been shown once for that kind of
 * room. hasOverlayPermission uses the public API from M on and falls back to a reflective app-ops
 * check on older releases.
 */
package live.floatwindow

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.uikit.component.UiKitTextDialog
import logging.LoggerFactory
import storage.StorageManager

class FloatWindowPermission {
    private val TAG = "LiveFloatWindowUtil"
    /**
     * Keys into the primary store holding a show count, one per room kind; showPermissionDialog
     * and shouldPrompt choose between them with the same isVideoRoom test, so both must keep
     * reading the same key.
     */
    private val videoRoomPermissionKey = "live_video_apply_float_permission"
    private val familyRoomPermissionKey = "family_room_apply_float_permission"

    companion object {
        const val RESULT_PERMITTED = 1
        const val RESULT_DIALOG_SHOWN = 2

        fun create() = FloatWindowPermission()

        @JvmStatic
        fun getInstance() = create()
    }


    //请求悬浮窗权限
    fun openOverlaySettings(context: Context?) {
        // Tries the overlay-permission screen first and falls back to the app-details screen only
        // if starting the first throws; if both throw, the failure is just logged. A null context
        // skips startActivity without throwing, so no fallback runs.
        try {
            val intent = Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            // The package name comes from AppContextHolder, not from the context argument.
            intent.data = Uri.parse("package:" + AppContextHolder.get().packageName)
            context?.startActivity(intent)
        } catch (e: Exception) {
            try {
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", AppContextHolder.get().packageName, null)
                context?.startActivity(intent)
            } catch (e1: Exception) {
                LoggerFactory.get().i(TAG, "open permission failed")
            }
        }
    }

    fun hasOverlayPermission(): Boolean {
        // 6.0+
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            Settings.canDrawOverlays(AppContextHolder.get())
        else
            checkOverlayOp(AppContextHolder.get()) // below 6.0
    }

    /**
     * Uses reflection to call checkOp. Any failure, such as a missing method or a failed cast,
     * ends in the return false below, so an unreadable state counts as not permitted.
     */
    private fun checkOverlayOp(context: Context): Boolean {
        try {
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val method = AppOpsManager::class.java.getMethod(
                "checkOp", Int::class.java, Int::class.java, String::class.java
            )
            // Outside a binder transaction, Binder.getCallingUid returns the app's own uid.
            return (method.invoke(
                manager,
                24,  // OP_SYSTEM_ALERT_WINDOW
                Binder.getCallingUid(), context.applicationContext.packageName
            ) as Int) == AppOpsManager.MODE_ALLOWED // 0
        } catch (e: Exception) {
        }
        return false
    }

    //显示弹窗提示
    fun showPermissionDialog(context: Context, isVideoRoom: Boolean = true): Int {
        // Only the positive button has an effect; dismissing or tapping the negative button leaves
        // the count and the permission unchanged.
        UiKitTextDialog(context, object : UiKitTextDialog.Callback {
            override fun onDismiss(dialog: UiKitTextDialog) {

            }

            override fun onPositiveClick(dialog: UiKitTextDialog) {
                openOverlaySettings(context)
            }

            override fun onNegativeClick(dialog: UiKitTextDialog) {

            }
        }).apply {
            show()
            setContentText("开启悬浮窗，离开房间可继续小窗口收听，不错过任何精彩哦～")
                .setNegativeMainText("忽略")
                .setPositiveMainText("立即开启")
            // The count rises each time the dialog is shown, whichever button is pressed. For
            // example, a stored 0 becomes 1, after which shouldPrompt returns false for that room
            // kind.
            val sessionId = if (isVideoRoom) videoRoomPermissionKey else familyRoomPermissionKey
            val permissionTimes = StorageManager.getPrimaryStore().getInt(sessionId, 0)
            StorageManager.getPrimaryStore().putInt(sessionId, permissionTimes + 1)
        }
        // Always returns RESULT_DIALOG_SHOWN.
        return RESULT_DIALOG_SHOWN
    }

    fun shouldPrompt(isVideoRoom: Boolean = true): Boolean {
        val sessionId = if (isVideoRoom) videoRoomPermissionKey else familyRoomPermissionKey
        // A missing key reads as 0, so a kind whose dialog has never been shown returns true.
        return StorageManager.getPrimaryStore().getInt(sessionId, 0) <= 0
    }



}
