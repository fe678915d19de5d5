/*
 * The server's product configuration, kept in ConfigHolder; first_pay_v2 holds the first-purchase
 * banners.
 */
package com.daltavia.ui.pay.bean

import base.BaseBean
import com.daltavia.model.config.FirstNewPayBannerBean

class ProductConfig : BaseBean() {
    var first_pay_v2: FirstNewPayBannerBean? = null
    /** Banner of the rose page for members who may still buy (after the first-pay ones). */
    var mine_rose_pay_banner: String? = null

    /** Whether the member has paid before (ConfigLoader hands it to fetchProductConfig's callback). */
    var paid: Boolean = false
}
