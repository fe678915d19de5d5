/*
 * A list row that shows one item: bind puts the item's data on the row's views, bindPosition
 * hands it its position (by default through item.ItemBinder).
 */
package holder

import item.ItemBinder

interface BindableViewHolder<T> {
    fun bind(data: T)

    fun bindPosition(position: Int) = ItemBinder.bindPosition(this, position)
}
