/*
 * View holder that keeps the data binding of one tag-select row, so the adapter can reach its
 * views without looking them up.
 */
package app.findfriend

import androidx.recyclerview.widget.RecyclerView
import me.daltavia.databinding.QianyuVestLiveSelectItemBinding

class SelectItemViewHolder(val binding: QianyuVestLiveSelectItemBinding) : RecyclerView.ViewHolder(binding.root)
