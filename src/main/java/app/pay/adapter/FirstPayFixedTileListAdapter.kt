/*
 * Tiles of the first-pay tile dialog (style_tiled_A, FirstPayFixedTileBean): price, struck-through
 * original price, purchase limit, corner badge, the first gift image and the checked mark. A tap
 * goes to the listener set with setOnItemSelectedListener.
 */
package app.pay.adapter

import android.graphics.Paint
import java.math.BigDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.pay.bean.FirstPayFixedTileBean
import com.obrovan.core.common.utils.click
import image.ImageLoader
import me.daltavia.R
import me.daltavia.databinding.ItemFirstPayFixedSimpleBinding

class FirstPayFixedTileListAdapter :
    ListAdapter<FirstPayFixedTileBean, FirstPayFixedTileListAdapter.TileHolder>(DIFF) {

    class TileHolder(val binding: ItemFirstPayFixedSimpleBinding) : RecyclerView.ViewHolder(binding.root)

    private var selectedListener: (position: Int, tile: FirstPayFixedTileBean) -> Unit = { _, _ -> }

    fun setOnItemSelectedListener(listener: (position: Int, tile: FirstPayFixedTileBean) -> Unit) {
        selectedListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder =
        TileHolder(ItemFirstPayFixedSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        val tile = getItem(position)
        val binding = holder.binding
        binding.tvPrice.text = if (tile.discountPrice % 100 == 0) (tile.discountPrice / 100).toString()
            else BigDecimal(tile.discountPrice).movePointLeft(2).toPlainString()
        binding.tvOriginPrice.text = tile.originalPrice
        binding.tvOriginPrice.paintFlags = binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvLimit.visibility = if (tile.buyLimit.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.tvLimit.text = tile.buyLimit
        if (tile.recommendIcon.isNullOrEmpty()) {
            binding.ivTryNewRecommend.visibility = View.INVISIBLE
        } else {
            binding.ivTryNewRecommend.visibility = View.VISIBLE
            ImageLoader.loadImage(binding.ivTryNewRecommend, tile.recommendIcon)
        }
        ImageLoader.loadImage(binding.rvGiftList, tile.gifts.firstOrNull())
        binding.containerContent.setBackgroundResource(if (tile.checked) R.drawable.e3 else R.drawable.f3)
        binding.ivPayFixedChecked.visibility = if (tile.checked) View.VISIBLE else View.GONE
        binding.root.click { selectedListener(holder.bindingAdapterPosition, tile) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<FirstPayFixedTileBean>() {
            override fun areItemsTheSame(oldItem: FirstPayFixedTileBean, newItem: FirstPayFixedTileBean) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: FirstPayFixedTileBean, newItem: FirstPayFixedTileBean) = oldItem == newItem
        }
    }
}
