/*
 * One row of a HeaderItemAdapter list: the data it shows (t), how its view is made (a layout id
 * from getLayoutId, or a view from createView) and how it is bound. The adapter hands itself in
 * before each bind, so notifyChanged can ask it to rebind. The ViewHolder type named as VH is the
 * one the adapter builds for the row.
 */
package ui.recycler.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ItemType<T, VH : RecyclerView.ViewHolder>(var t: T?) {

    private var adapter: RecyclerView.Adapter<*>? = null

    /** Layout of the row; -1 when the row makes its view in createView. */
    open fun getLayoutId(): Int = -1

    /** The row's own view, or null to inflate getLayoutId. */
    open fun createView(parent: ViewGroup): View? = null

    open fun bind(holder: VH, position: Int) {}

    open fun getItemView(parent: ViewGroup): View? = createView(parent)

    open fun getItemLayoutRes(): Int = getLayoutId()

    open fun onBindViewHolder(holder: VH, position: Int) = bind(holder, position)

    /** Columns the row takes in a grid. */
    open fun getSpanSize(): Int = 1

    fun onAttachedToAdapter(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
    }

    open fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {}

    open fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {}

    /** Asks the adapter that last bound this row to bind its rows again. */
    fun notifyChanged() {
        adapter?.notifyDataSetChanged()
    }
}
