/*
 * Checks for the permission to draw windows over other apps (needed by the call and live float
 * windows); below Android 6 it is granted at install. fetchRoomById opens the member's own 1v1 love
 * room of a mode (the call that the love-call float window belongs to).
 */
package app.overlay

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.melveren.api.MelveRenApi
import app.network3.NetworkManager
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object FloatWindowHelper {
    @JvmStatic
    fun hasOverlayPermission(context: Context = AppContextHolder.get()): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /** Asks the member to allow the float window and opens the system page that grants it. */
    @JvmStatic
    fun showOverlayPermissionDialog(context: Context) {
        AlertDialog.Builder(context)
            .setMessage("需要开启悬浮窗权限，才能最小化通话")
            .setNegativeButton("取消", null)
            .setPositiveButton("去开启") { _, _ ->
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                runCatching { context.startActivity(intent) }
            }
            .show()
    }

    /**
     * Opens a private love room of [mode] (POST v3/video_room/love_room/private/open); the callback
     * hears true with the room, or false with nothing when the server opened none (its word is shown).
     */
    @JvmStatic
    fun fetchRoomById(mode: String, callback: (Boolean, Any?) -> Unit) {
        val call = NetworkManager.createService(MelveRenApi::class.java).openPrivateRoom(mode)
        if (call == null) {
            callback(false, null)
            return
        }
        call.enqueue(object : Callback<ResponseBaseBean<MelveRenRoom?>?> {
            override fun onResponse(call: Call<ResponseBaseBean<MelveRenRoom?>?>, response: Response<ResponseBaseBean<MelveRenRoom?>?>) {
                val body = response.body()
                val room = body?.data
                if (body?.isSuccess == true && room != null) {
                    callback(true, room)
                } else {
                    ToastUtil.show(body?.error ?: "开播失败，请稍后重试")
                    callback(false, null)
                }
            }

            override fun onFailure(call: Call<ResponseBaseBean<MelveRenRoom?>?>, t: Throwable) {
                ToastUtil.show("开播失败，请稍后重试")
                callback(false, null)
            }
        })
    }
}
