/*
 * Whether the member has made a payment. No payment service runs in this build, so the answer
 * is always unpaid.
 */
package pay

object PayStatus {

    @JvmStatic
    fun hasPaid(): Boolean = false
}
