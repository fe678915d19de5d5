/*
 * The app's handle on the Alipay SDK's pay call: payV2 blocks until the SDK answers, so callers run
 * it on a worker thread and read "resultStatus" / "result" from the map (see PayResult).
 */
package paysdk

import android.app.Activity
import com.alipay.sdk.app.PayTask

class AliPayTask(activity: Activity) {
    private val task = PayTask(activity)

    fun payV2(orderInfo: String?, showLoading: Boolean): Map<String, String> = task.payV2(orderInfo, showLoading)
}
