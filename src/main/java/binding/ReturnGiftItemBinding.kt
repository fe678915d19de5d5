/*
 * Binds one gift cell of the return-gift window (layout return_gift_item): its frame, icon, name,
 * price and check mark.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import me.daltavia.R

/**
 * There is no bind method: a binding comes only from inflate, built over the freshly inflated
 * root.
 */
class ReturnGiftItemBinding private constructor(
    private val rootView: View,
    val frameLayout: FrameLayout,
    val iconImage: ImageView,
    val nameText: TextView,
    val priceText: TextView,
    val checkImage: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReturnGiftItemBinding {
            // Inflating unattached still lets parent supply layout params; root is added on the
            // next line only when asked and parent is non-null.
            val root = inflater.inflate(R.layout.return_gift_item, parent, false)
            if (attachToParent) parent?.addView(root)
            // Each child lookup is forced with !!, so a missing id throws NullPointerException
            // before any binding exists.
            return ReturnGiftItemBinding(
                root, root.findViewById<FrameLayout>(R.id.return_gift_frame)!!, root.findViewById<ImageView>(R.id.return_gift_icon)!!,
                root.findViewById<TextView>(R.id.return_gift_name)!!, root.findViewById<TextView>(R.id.return_gift_price)!!,
                root.findViewById<ImageView>(R.id.return_gift_check)!!
            )
        }
    }
}
