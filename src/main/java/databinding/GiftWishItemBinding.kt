/*
 * Binds R.layout.gift_wish_item, a wish-list gift card: picture, avatar, name, price, progress
 * text and bar, send button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import me.daltavia.R

/**
 * The private constructor means instances come only from inflate, where every view except
 * avatarImage is fetched with requireViewById, so only avatarImage can be null.
 */
class GiftWishItemBinding private constructor(
    private val rootView: View,
    val giftImage: ImageView,
    val avatarImage: ImageView?,
    val nameText: TextView,
    val priceText: TextView,
    val progressText: TextView,
    val progressBar: ProgressBar,
    val sendView: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GiftWishItemBinding {
            // Passing parent with attachToRoot false lets the inflater build the root's layout
            // params from parent, while the add itself waits for the next step.
            val root = inflater.inflate(R.layout.gift_wish_item, parent, false)
            // With a null parent the add is skipped silently, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // requireViewById throws IllegalArgumentException on a missing id, so a layout lacking
            // any required view fails here; only avatar_image may be absent and then gives null.
            return GiftWishItemBinding(
                root, root.requireViewById(R.id.gift_image), root.findViewById(R.id.avatar_image),
                root.requireViewById(R.id.name_text), root.requireViewById(R.id.price_text),
                root.requireViewById(R.id.progress_text), root.requireViewById(R.id.progress_bar),
                root.requireViewById(R.id.send_view)
            )
        }
    }
}
