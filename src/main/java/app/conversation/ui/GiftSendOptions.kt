/*
 * DiffUtil callback for selectable items: items are the same when their ids match, and contents
 * equal when their selection state matches.
 */
package app.conversation.ui

import androidx.recyclerview.widget.DiffUtil

internal class GiftSendOptions<T : Selectable>: DiffUtil.ItemCallback<T>() {

    /**
     * DiffUtil asks for this only when ids match but selection differs, so a fixed "isSelected"
     * payload is enough.
     */
    override fun getChangePayload(oldItem: T, newItem: T): Any {
        return "isSelected"
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.isSelected == newItem.isSelected
    }
}
