/*
 * Remembers that the member has paid: every confirmed payment hands its product here (pay result
 * handling, pay screens), and the pay screens ask hasPaid / hasBought before offering first-pay
 * deals. The flag is kept in the primary store, so it outlives the process.
 */
package strategy

import com.daltavia.ui.pay.bean.Product
import storage.StorageManager

object IntentStrategy {
    private const val KEY_HAS_PAID = "intent_strategy_has_paid"

    @Volatile
    private var paySuccessProduct: Product? = null

    /** The product of the last confirmed payment in this process, null before one. */
    @JvmStatic
    fun getPaySuccessProduct(): Product? = paySuccessProduct

    @JvmStatic
    fun setPaySuccessProduct(product: Product?) {
        paySuccessProduct = product
        onPaySuccess()
    }

    @JvmStatic
    fun onProductPaid(product: Product?) = setPaySuccessProduct(product)

    @JvmStatic
    fun onPaySuccess() {
        StorageManager.getPrimaryStore().putBoolean(KEY_HAS_PAID, true)
    }

    @JvmStatic
    fun hasPaid(): Boolean = StorageManager.getPrimaryStore().getBoolean(KEY_HAS_PAID)

    @JvmStatic
    fun hasBought(): Boolean = hasPaid()

    /** The pay screens' flow for a member who has paid before: no first-pay offers or pop-ups. */
    @JvmStatic
    fun isNewFlow(): Boolean = hasPaid()
}
