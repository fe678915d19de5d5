/*
 * A list row that shows one item: bind puts the item's data on the row's views.
 */
package holder

interface BindableViewHolder<T> {
    fun bind(data: T)
}
