/*
 * Starts a product payment from screens that hold no PayManager of their own (VIP cashier, pay
 * result page): Alipay (pay type 0, one-off or agreement mode) or WeChat Pay (pay type 1), with the
 * result shown the way resultType says.
 */
package vippay

import android.app.Activity
import app.pay.PayManager
import com.daltavia.ui.me.bean.Order
import com.daltavia.ui.pay.module.bean.PayData

object PayLauncher {

    @JvmStatic
    fun startAliPay(
        activity: Activity,
        productId: String?,
        resultType: PayData.PayResultType?,
        payType: String?,
        swiperIndex: String?,
        isVip: Boolean,
        source: String?,
    ) {
        PayManager(activity).pay(
            0,
            PayData.build().product_id(productId).checkResult(resultType).payMethodKey("alipay")
                .payType(payType).swiperIndex(swiperIndex).isVip(isVip).source(source)
        )
    }

    @JvmStatic
    fun startWechatPay(activity: Activity, productId: String?, resultType: PayData.PayResultType?) {
        PayManager(activity).pay(1, PayData.build().product_id(productId).checkResult(resultType).payMethodKey("weixin"))
    }

    /** Pays for the product again, as a one-off Alipay payment (the default pay method). */
    @JvmStatic
    fun repay(activity: Activity, productId: String?, resultType: PayData.PayResultType?) =
        startAliPay(activity, productId, resultType, Order.PAY_MODE, null, false, null)
}
