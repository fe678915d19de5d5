/*
 * Lays out and binds one kind of row of a multi-type list: the row's layout and how an item fills it.
 */
package ui.recycler.adapter

import androidx.recyclerview.widget.RecyclerView

interface ItemDelegate<T, VH : RecyclerView.ViewHolder> {
    val layoutId: Int

    fun convert(holder: VH, data: T, position: Int)
}
