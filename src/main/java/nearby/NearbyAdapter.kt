/*
 * The nearby grid: member entries (NearbyBean) drawn by the live-status or online delegate, plus
 * the empty placeholder and the top error line.
 */
package nearby

import app.conversation.ui.NearbyBaseDelegate
import com.daltavia.ui.message.bean.NearbyBean
import com.obrovan.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder
import delegate.MultiTypeAdapter
import ui.recycler.adapter.ItemDelegate as RowDelegate

class NearbyAdapter : MultiTypeAdapter() {

    /** Registers a member row; NearbyBaseDelegate.isForItem picks which one draws an entry. */
    fun register(delegate: RowDelegate<NearbyBean, UiKitBaseViewHolder>) =
        register(NearbyBean::class.java, object : MultiTypeAdapter.ItemDelegate<NearbyBean> {
            override fun getLayoutId() = delegate.layoutId
            override fun bindData(holder: UiKitBaseViewHolder, data: NearbyBean, position: Int) =
                delegate.convert(holder, data, position)
            override fun isForItem(data: NearbyBean) = (delegate as? NearbyBaseDelegate)?.isForItem(data) ?: true
        })
}
