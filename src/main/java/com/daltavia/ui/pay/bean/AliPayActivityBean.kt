/*
 * Server answer for the Alipay row of a product: a promotion tip shown under the row
 * (operationTip) and the agreement offer, if any.
 */
package com.daltavia.ui.pay.bean

class AliPayActivityBean {
    var operationTip: String? = null
    var agreement: AliPayAgreement? = null
}
