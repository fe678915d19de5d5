/*
 * Whether a payment is in progress: the pay screens set it while the payment SDK is open, and
 * video previews outside rooms stay off meanwhile.
 */
package payment

class AliPayRepo {
    @Volatile
    private var paying = false

    fun isPaying(): Boolean = paying

    fun setPaying(paying: Boolean) {
        this.paying = paying
    }

    companion object {
        @JvmStatic
        val instance: AliPayRepo by lazy { AliPayRepo() }
    }
}
