/*
 * Holds the binding of one item view in the call pop list.
 */
package app.mycall

import androidx.recyclerview.widget.RecyclerView
import me.daltavia.databinding.ItemEditCallPopBinding

class CallPopViewHolder(val binding: ItemEditCallPopBinding) : RecyclerView.ViewHolder(binding.root) {
}
