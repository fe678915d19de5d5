/*
 * Reads the map that the Alipay SDK answers (payV2 / authV2): resultStatus ("9000" paid, "8000"
 * being confirmed, others failed), result (the signed text or the auth string) and memo.
 */
package com.daltavia.ui.pay.bean

class PayResult(raw: Map<*, *>?) {
    val resultStatus: String? = raw?.get("resultStatus") as? String
    val result: String? = raw?.get("result") as? String
    val memo: String? = raw?.get("memo") as? String

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
