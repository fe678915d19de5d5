/*
 * Shows the icons of up to the first four received gifts, each bound through
 * ItemReceivedGiftBinding.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.me.bean.ReceivedGift
import image.loadImage
import me.daltavia.R
import ui.binding.ItemReceivedGiftBinding

class ReceivedGiftAdapter(private val mGiftsList: List<ReceivedGift>) :
    RecyclerView.Adapter<ReceivedGiftAdapter.ReceivedGiftViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceivedGiftViewHolder {
        return ReceivedGiftViewHolder(
            ItemReceivedGiftBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ReceivedGiftViewHolder, position: Int) {
        // A null gift gives a null url here, and the default gift drawable is passed alongside it.
        loadImage(
            holder.binding.image,
            mGiftsList.get(position).gift?.icon_url,
            R.drawable.ic_gift_default
        )
    }

    override fun getItemCount(): Int {

        // Caps the count at four: six gifts show four, two gifts show two, and an empty list shows
        // none.
        return if (mGiftsList.size >= 4) 4 else mGiftsList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 3
    }

    class ReceivedGiftViewHolder(val binding: ItemReceivedGiftBinding) : RecyclerView.ViewHolder(binding.root)
}
