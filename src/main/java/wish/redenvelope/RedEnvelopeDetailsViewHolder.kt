/*
 * Holds the views of one red-envelope details row: the binding's baseLayout becomes the item view,
 * and the name, rose icon and rose count views are kept for binding code to fill.
 */
package wish.redenvelope

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.feature.live.wish.databinding.RankRvRedEnvelopeDetailsItemBinding

class RedEnvelopeDetailsViewHolder(binding: RankRvRedEnvelopeDetailsItemBinding) :
    RecyclerView.ViewHolder(binding.baseLayout) {
    var nameView: TextView = binding.tvName
    var roseIcon: ImageView = binding.ivRose
    var roseNumberView: TextView = binding.tvRoseNumber
}
