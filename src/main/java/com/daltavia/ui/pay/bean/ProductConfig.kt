/*
 * The server's product configuration, kept in ConfigHolder; first_pay_v2 holds the first-purchase
 * banners.
 */
package com.daltavia.ui.pay.bean

import base.BaseBean
import com.daltavia.model.config.FirstNewPayBannerBean

class ProductConfig : BaseBean() {
    var first_pay_v2: FirstNewPayBannerBean? = null
}
