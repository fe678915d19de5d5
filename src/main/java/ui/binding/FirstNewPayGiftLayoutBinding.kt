/*
 * Views of layout ui_screens_first_new_pay_gift: three product tabs, the gift rows of the chosen
 * product with its prices, the buy button and the half-screen marker.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltavia.ui.pay.widget.NewPayGiftRow
import me.daltavia.R

/**
 * Does not implement ViewBinding. root is a public constructor parameter, so any already inflated
 * view of this layout can be wrapped directly.
 */
class FirstNewPayGiftLayoutBinding(val root: View) {
    /**
     * Properties resolve in declaration order while the object is built. requireViewById throws
     * IllegalArgumentException at the first ID not found, so no partly filled binding is ever
     * returned.
     */
    val layoutFirst: View = root.requireViewById(R.id.first_pay_tab_first)
    val layoutSecond: View = root.requireViewById(R.id.first_pay_tab_second)
    val layoutThird: View = root.requireViewById(R.id.first_pay_tab_third)
    val tvTitleFirst: TextView = root.requireViewById(R.id.first_pay_title_first)
    val tvTitleSecond: TextView = root.requireViewById(R.id.first_pay_title_second)
    val tvTitleThird: TextView = root.requireViewById(R.id.first_pay_title_third)
    val giftCenterLayout: View = root.requireViewById(R.id.first_pay_gift_center)
    /**
     * topContainer and bottomContainer must be NewPayGiftRow views. A view of another class under
     * these IDs fails as the property is initialised.
     */
    val topContainer: NewPayGiftRow = root.requireViewById(R.id.first_pay_gift_top)
    val bottomContainer: NewPayGiftRow = root.requireViewById(R.id.first_pay_gift_bottom)
    val tvPriceTip: TextView = root.requireViewById(R.id.first_pay_price_tip)
    val tvOriginalPrice: TextView = root.requireViewById(R.id.first_pay_original_price)
    val btnBuy: View = root.requireViewById(R.id.first_pay_buy)
    val tvBuyPrice: TextView = root.requireViewById(R.id.first_pay_buy_price)
    val halfPayView: View = root.requireViewById(R.id.first_pay_half_marker)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FirstNewPayGiftLayoutBinding {
            val view = inflater.inflate(R.layout.ui_screens_first_new_pay_gift, parent, false)
            // A null parent with attachToParent true is skipped through ?. instead of throwing, so
            // the view is returned unattached.
            if (attachToParent) parent?.addView(view)
            return FirstNewPayGiftLayoutBinding(view)
        }
    }
}
