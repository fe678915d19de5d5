/*
 * Shows selectable function items, each with a preview image, a name and a selection overlay, and
 * relies on ListAdapter diffing. A full bind loads everything and attaches a click handler that
 * passes the bound item to onItemClick. A payload bind only redraws the overlay, so a selection
 * change does not reload images.
 */
package app.conversation.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import image.ImageScaleType
import me.daltavia.databinding.ItemChatFunctionSelectDialogBinding

class FunctionSelectAdapter<T : FunctionItem>(
    private val onItemClick: (T) -> Unit
) : ListAdapter<T, FunctionSelectAdapter<T>.FunctionSelectViewHolder>(SelectableDiffCallback()) {
    override fun onBindViewHolder(holder: FunctionSelectAdapter<T>.FunctionSelectViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bindItem(it)
            // The listener captures the item from this bind, so it is replaced each time the row
            // is rebound.
            holder.itemView.setOnClickListener { _ ->
                onItemClick(it)
            }
        }
    }
    /**
     * Any non-empty payload list counts as a selection change. Its contents are not inspected, and
     * the overlay is recomputed from isSelected alone.
     */
    override fun onBindViewHolder(holder: FunctionSelectAdapter<T>.FunctionSelectViewHolder, position: Int, payloads: List<Any>) {
        if(payloads.isNotEmpty()) { // 局部刷新
            getItem(position)?.let {
                holder.bindSelection(it, payloads)
            }
        }else{ // 全局刷新
            onBindViewHolder(holder, position)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionSelectViewHolder {
        val binding = ItemChatFunctionSelectDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FunctionSelectViewHolder(binding)
    }
    inner class FunctionSelectViewHolder(
        private val binding: ItemChatFunctionSelectDialogBinding,
    ):RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: T) {
            ImageLoader.load(binding.ivContent, data.getPreviewUrl(), scaleType = ImageScaleType.FIT_CENTER)
            binding.tvBubble.text = data.getName()
            binding.flSelect.visibility = if (data.isSelected) View.VISIBLE else View.GONE
        }
        fun bindSelection(data: T, payloads: List<Any>) {
            binding.flSelect.visibility = if (data.isSelected) View.VISIBLE else View.GONE
        }
    }
}
