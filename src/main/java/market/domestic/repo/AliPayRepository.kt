/*
 * The device fields every market report carries. commonArgs gives the device map (device_id:
 * the OAID when the device has one, else the Android id; oaid; ua: the system's HTTP user agent)
 * and the kind of id sent as device_id ("oaid" or "android_id"); deviceInfo gives the OAID and
 * the Android id that the activation outcome is tracked with.
 */
package market.domestic.repo

import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.common.utils.AppContextHolder

class AliPayRepository private constructor() {

    fun commonArgs(): Pair<Map<String, String>, String> {
        val (oaid, androidId) = deviceInfo()
        val useOaid = oaid.isNotEmpty()
        val args = mapOf(
            "device_id" to if (useOaid) oaid else androidId,
            "oaid" to oaid,
            "ua" to (System.getProperty("http.agent") ?: "")
        )
        return args to if (useOaid) "oaid" else "android_id"
    }

    fun deviceInfo(): Pair<String, String> =
        DeviceUtil.getOaid() to DeviceUtil.getAndroidId(AppContextHolder.get())

    companion object {
        @JvmStatic
        val instance = AliPayRepository()
    }
}
