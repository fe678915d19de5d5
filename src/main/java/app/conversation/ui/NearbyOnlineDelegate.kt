/*
 * Binds a nearby entry with an online status icon and a label, rebuilding the binding from the
 * item view on each convert.
 */
package app.conversation.ui

import com.obrovan.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder
import com.daltavia.ui.message.bean.NearbyBean
import ui.binding.ItemNearbyOnlineBinding
import ui.recycler.adapter.ItemDelegate
import me.daltavia.R

open class NearbyOnlineDelegate : NearbyBaseDelegate(),
    ItemDelegate<NearbyBean, UiKitBaseViewHolder> {

    override val layoutId: Int
        get() = R.layout.spz

    override fun convert(holder: UiKitBaseViewHolder, data: NearbyBean, position: Int) {
        val binding = ItemNearbyOnlineBinding.bind(holder.itemView)

        binding.apply {
            ivStatus.setImageResource(
                when {
                    // Only online equal to 1 picks A4, and every other value picks D4.
                    data.online == 1 -> R.drawable.A4
                    else -> R.drawable.D4
                }
            )
            tvLabel.text = data.label
        }
    }
}
