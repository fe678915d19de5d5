/*
 * The sender's extra brands of a chat message (the extension's "extend_brand_v2"): the first-pay
 * brand source.
 */
package com.obrovan.core.liveroom.ui.chat.bean

class ExtendBrandBean {
    var first_pay_v2_brand: String? = null
}
