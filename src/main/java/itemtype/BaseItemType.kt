/*
 * The item type the moment pickers' rows extend: an ItemType over one data item.
 */
package itemtype

import androidx.recyclerview.widget.RecyclerView
import ui.recycler.adapter.ItemType

abstract class BaseItemType<T, VH : RecyclerView.ViewHolder>(t: T?) : ItemType<T, VH>(t)
