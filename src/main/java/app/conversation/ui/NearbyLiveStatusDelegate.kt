/*
 * Binds a nearby entry in live state. The live status is formatted to text, and that text picks
 * the icon's background tint through getTintList. An animated status effect and the label are also
 * shown.
 */
package app.conversation.ui

import android.graphics.PorterDuff
import androidx.core.view.ViewCompat
import com.obrovan.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder
import com.daltavia.ui.message.bean.NearbyBean
import com.daltavia.utils.StringHelper
import ui.binding.ItemNearbyLiveStatusBinding
import ui.recycler.adapter.ItemDelegate
import me.daltavia.R

open class NearbyLiveStatusDelegate : NearbyBaseDelegate(),
    ItemDelegate<NearbyBean, UiKitBaseViewHolder> {

    override val layoutId: Int
        get() = R.layout.spy

    override fun isForItem(data: NearbyBean): Boolean = data.live_status != 0

    override fun convert(holder: UiKitBaseViewHolder, data: NearbyBean, position: Int) {
        // The holder is a generic UiKitBaseViewHolder, so the binding is rebuilt from itemView on
        // each convert.
        val binding = ItemNearbyLiveStatusBinding.bind(holder.itemView)

        val status =
            StringHelper.formatLiveStatus(
                statusStrings,
                data.live_status,
                holder.itemView.context,
                null,
                null,
                null,
                suffix = null
            )

        binding.apply {
            // SRC mode makes the tint replace the background's pixels instead of blending with
            // them.
            ViewCompat.setBackgroundTintMode(ivIcon, PorterDuff.Mode.SRC)
            ViewCompat.setBackgroundTintList(ivIcon, getTintList(status))

            svgaStatus.setmLoops(0)
            svgaStatus.showEffect("live_status_white_new.svga",null)

            tvLabel.text = data.label
        }
    }
}
