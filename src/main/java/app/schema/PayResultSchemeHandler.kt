/*
 * Shows a payment result page. With out_trade_no in the URI, it shows that order with the method
 * "other". Without it, it falls back to a pending result saved as JSON under "new_vip_pay_result".
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.model.live.custom.ImPayResult
import com.daltavia.ui.pay.PayResultActivity
import com.daltavia.utils.PreferenceUtils
import util.StringUtils
import json.JsonUtils
import logging.Logger2
import scheme.SchemeHandler

class PayResultSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        val outTradeNo = uri.getQueryParameter("out_trade_no")
        Logger2.info(
            "ISchemaHandler", "PayResultHandler onHandle :: outTradeNo = $outTradeNo"
        )
        val activity = ActivityStateChecker.getTopActivity()
        if (StringUtils.isEmpty(outTradeNo)) {
            val orderString = PreferenceUtils.getString(activity, "new_vip_pay_result")
            try {
                if (!StringUtils.isEmpty(orderString)) {
                    // The stored entry is cleared before parsing, so a bad or non-agreement entry
                    // is used once and not seen again.
                    PreferenceUtils.putString("new_vip_pay_result", "")
                    val result = JsonUtils.fromJson<ImPayResult>(
                        orderString, ImPayResult::class.java
                    )
                    // A null parse result or an empty trade number shows nothing. Any exception
                    // inside the try ends handling without showing anything.
                    if (result != null && !StringUtils.isEmpty(result.getOut_trade_no())) {
                        // Only agreement payments are shown. A stored result with is_agreement 1
                        // opens with its own pay_method, while 0 opens nothing but has already
                        // been cleared.
                        if (result.is_agreement() == 1) {
                            PayResultActivity.showDetail(
                                activity, result.getOut_trade_no(), null, null, result.pay_method
                            )
                        }
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            PayResultActivity.showDetail(activity, outTradeNo, null, null, "other")
        }
    }
}
