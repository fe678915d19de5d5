/*
 * System actions web pages ask for: a QQ chat with a number (QQ's wpa scheme), and the province
 * the page located the member in (kept for the native pages).
 */
package webhelper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.obrovan.core.common.utils.ToastUtil
import storage.StorageManager

object WebSystemHelper {
    private const val KEY_PROVINCE = "web_location_province"

    @JvmStatic
    fun makeQQTempConversation(activity: Activity?, qq: String?, content: String?) {
        if (activity == null || qq.isNullOrEmpty()) return
        val uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + Uri.encode(qq) + "&version=1")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            ToastUtil.show("请先安装QQ")
        }
    }

    @JvmStatic
    fun updateLocation(activity: Activity?, province: String?) {
        if (province.isNullOrEmpty()) return
        StorageManager.getPrimaryStore().putString(KEY_PROVINCE, province)
    }

    @JvmStatic
    fun getProvince(): String = StorageManager.getPrimaryStore().getString(KEY_PROVINCE)
}
