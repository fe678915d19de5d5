/*
 * Youth (teen) mode state. isWelvoMexOpen answers from the last state the server gave;
 * checkWelvoMex asks the server again (once a session is enough: isChecked records that it ran),
 * stores the answer and hands it to the callback (null when the request failed).
 */
package welvomex

import android.content.Context
import app.network3.NetworkManager
import com.daltavia.ui.teen_mode.bean.WelvoMexInfo
import com.daltavia.utils.PreferenceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ActivityStack {
    private const val KEY_OPEN = "welvomex_youth_open"

    fun interface WelvoMexCallback {
        fun onResult(info: WelvoMexInfo?)
    }

    var isChecked: Boolean = false

    @JvmStatic
    fun isWelvoMexOpen(context: Context?): Boolean = PreferenceUtils.getBoolean(context, KEY_OPEN)

    @JvmStatic
    fun setWelvoMexOpen(open: Boolean) = PreferenceUtils.putBoolean(KEY_OPEN, open)

    @JvmStatic
    fun checkWelvoMex(context: Context?, callback: WelvoMexCallback?) {
        NetworkManager.createService(WelvoMexApi::class.java).getWelvoMexInfo()
            .enqueue(object : Callback<WelvoMexInfo> {
                override fun onResponse(call: Call<WelvoMexInfo>, response: Response<WelvoMexInfo>) {
                    val info = if (response.isSuccessful) response.body() else null
                    if (info != null) {
                        isChecked = true
                        setWelvoMexOpen(info.is_youth_open)
                    }
                    callback?.onResult(info)
                }

                override fun onFailure(call: Call<WelvoMexInfo>, t: Throwable) {
                    callback?.onResult(null)
                }
            })
    }
}
