/*
 * What a bindable row does with its position by default: a chat message card remembers it.
 */
package item

import com.daltavia.ui.message.detail.adapter.MessageViewHolderBase

object ItemBinder {
    fun bindPosition(holder: Any, position: Int) {
        (holder as? MessageViewHolderBase)?.boundPosition = position
    }
}
