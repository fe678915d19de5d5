/*
 * Diffs function items by name; an item whose selection alone changed gets a payload, so the list
 * redraws only its selection overlay.
 */
package app.conversation.ui

import androidx.recyclerview.widget.DiffUtil

class SelectableDiffCallback<T : FunctionItem> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem.getName() == newItem.getName() && oldItem.getPreviewUrl() == newItem.getPreviewUrl()

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem.isSelected == newItem.isSelected

    override fun getChangePayload(oldItem: T, newItem: T): Any? =
        if (oldItem.isSelected != newItem.isSelected) "selected" else null
}
