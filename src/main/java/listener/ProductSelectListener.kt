/*
 * Told which product the member picked in a product list (the rose product page).
 */
package listener

import com.daltavia.ui.pay.bean.Product

interface ProductSelectListener {
    fun onProductSelected(product: Product)
}
