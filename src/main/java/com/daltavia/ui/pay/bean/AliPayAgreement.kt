/*
 * Alipay agreement (auto-deduct) offer of one product, part of the Alipay activity answer:
 * isAgreement 1 means paying signs the agreement, and buttonName then replaces the pay button text.
 */
package com.daltavia.ui.pay.bean

class AliPayAgreement {
    @get:JvmName("agreementValue")
    var isAgreement: Int = 0
    var buttonName: String? = null

    fun isAgreement(): Int = isAgreement
}
