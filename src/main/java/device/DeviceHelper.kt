/*
 * Device values web pay pages send for risk checks: the device id (ANDROID_ID), the SIM's phone
 * number when the app may read it, and that number in masked forms.
 */
package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.obrovan.core.common.utils.AppContextHolder

object DeviceHelper {
    private val context: Context get() = AppContextHolder.get()

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The SIM's number, "" when there is none or the app may not read it. */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getBlindMobile(): String = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.line1Number ?: ""
    } catch (e: SecurityException) {
        ""
    }

    /** The number with its middle hidden ("138****1234"), and its last four digits. */
    @JvmStatic
    fun getConfusedMobileList(mobile: String?): List<String> {
        val digits = mobile?.filter { it.isDigit() }?.takeLast(11) ?: return emptyList()
        if (digits.length < 7) return emptyList()
        return listOf(digits.take(3) + "****" + digits.takeLast(4), digits.takeLast(4))
    }
}
