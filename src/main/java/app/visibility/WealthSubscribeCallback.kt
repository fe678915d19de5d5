/*
 * Reduces the wealth-subscription response to one boolean, telling whether the invisible
 * privilege's expiry lies in the future, and passes it to the caller's callback.
 */
package app.visibility

import android.content.Context
import callback.BaseResponseCallback
import app.share2.ApiResultCode
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.me.bean.MemberWealthSubscribe

/**
 * WealthSubscribeCallback.kt
 *
 * Callback for checking if invisible privilege is valid.
 */
class WealthSubscribeCallback(context: Context?, private val callback: (Boolean) -> Unit) : BaseResponseCallback<MemberWealthSubscribe, Any?>(context) {

    override fun onIResult(body: MemberWealthSubscribe?, result: ApiResult?, code: Int): Boolean {
        // When the code isn't the success code, the callback is never called.
        if (code == ApiResultCode.SUCCESS_CODE.code) {
            val invisible = body?.invisible
            if (invisible.isNullOrEmpty()) {
                callback(false)
            } else {
                try {
                    // Parsed with InvisibleHelper's shared format, so an expiry one hour ahead
                    // gives true and a past one gives false.
                    val timeStamp = InvisibleHelper.dateFormat.parse(invisible).time
                    callback(timeStamp > System.currentTimeMillis())
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback(false)
                }
            }
        }
        // Returns true whatever the code.
        return true
    }
}
