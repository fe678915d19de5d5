/*
 * Views of layout ui_screens_new_first_buy_gift_half: the first-pay gift offer inside its action
 * layout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.daltavia.ui.pay.widget.FirstNewPayGiftLayoutView
import me.daltavia.R

/**
 * actionButton is the first_buy_half_action view, cast to RelativeLayout, and giftLayout the
 * first_buy_half_gift view. Both resolve at construction, and requireViewById throws if either is
 * missing.
 */
class NewFirstBuyGiftHalfViewBinding(val root: View) {
    val actionButton: RelativeLayout = root.requireViewById(R.id.first_buy_half_action)
    val giftLayout: FirstNewPayGiftLayoutView = root.requireViewById(R.id.first_buy_half_gift)

    companion object {
        // Inflates unattached so parent supplies layout params, adds the view only when asked and
        // parent exists, then binds.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NewFirstBuyGiftHalfViewBinding {
            val view = inflater.inflate(R.layout.ui_screens_new_first_buy_gift_half, parent, false)
            if (attachToParent) parent?.addView(view)
            return NewFirstBuyGiftHalfViewBinding(view)
        }
    }
}
