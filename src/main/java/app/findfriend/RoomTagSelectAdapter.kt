package app.findfriend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import me.daltavia.R
import me.daltavia.databinding.QianyuVestLiveSelectItemBinding

/**
 * Lists tag strings, one text row each, and passes the tapped row's position to onClick.
 */
class RoomTagSelectAdapter(
    val list: List<String>,
    val currentItem: Int,
    val onClick: (Int) -> Unit
) : RecyclerView.Adapter<SelectItemViewHolder>() {

    override fun getItemCount() = list.size

    /**
     * The listener captures the position given at bind time, so a tap reports the index that this
     * row last showed.
     */
    override fun onBindViewHolder(holder: SelectItemViewHolder, position: Int) {
        holder.binding.textDesc.setText(list[position])
        holder.binding.textDesc.setOnClickListener {
            onClick(position)
        }
    }

    /**
     * Rows are inflated with the parent but not attached; RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectItemViewHolder {
        val binding = DataBindingUtil.inflate<QianyuVestLiveSelectItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.qianyu_vest_live_select_item, parent, false
        )
        return SelectItemViewHolder(binding)
    }
}
