/*
 * A list adapter over any items whose rows one ItemDelegate lays out and binds: the delegate names
 * the row's data-binding layout (layoutId) and fills each row.
 */
package ui.recycler.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder
import com.obrovan.core.uikit.view.recycleview.adapter.UikitBindingViewHolder

class ItemAdapter : RecyclerView.Adapter<UiKitBaseViewHolder>() {

    /**
     * The contract behind every row: one layoutId for the whole list, and a bind call that gets
     * each row's item and position.
     */
    interface ItemDelegate {
        val layoutId: Int
        fun bindViewHolder(holder: UiKitBaseViewHolder?, item: Any?, position: Int)
    }

    /**
     * Outside code can read the list but only replace it through setItems, so every change is
     * followed by a redraw.
     */
    var items: List<Any> = emptyList()
        private set
    private var binder: ItemDelegate? = null

    /**
     * Keeps the given list as it is and redraws every row, because no per-item change is worked
     * out.
     */
    fun setItems(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    fun setItemBinder(delegate: ItemDelegate) {
        binder = delegate
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every row is inflated from the one delegate's layoutId and viewType is never read, so the
     * delegate from setItemBinder has to be set before rows are first created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UiKitBaseViewHolder =
        UikitBindingViewHolder<ViewDataBinding>(
            LayoutInflater.from(parent.context).inflate(binder?.layoutId ?: 0, parent, false)
        )

    override fun onBindViewHolder(holder: UiKitBaseViewHolder, position: Int) {
        // All binding goes to the delegate, and with no delegate set the row is left as it was.
        binder?.bindViewHolder(holder, items[position], position)
    }
}
