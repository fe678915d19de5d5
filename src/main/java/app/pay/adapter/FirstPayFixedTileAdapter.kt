/*
 * Shows first-pay tiles from FirstPayFixedTileSimpleBean items, each with an optional corner icon,
 * an optional purchase-limit text, a discount price, a struck-through original price, a gift image
 * and a checked state. ListAdapter diffs each submitted list with DIFF_CALLBACK. It matches tiles
 * by areSameBean and rebinds them when the beans are unequal, so the checked highlight only moves
 * when a new list with updated flags is submitted. Taps go to the single listener stored by
 * setOnItemClickListener, along with the holder's current adapter position and the bound bean.
 */
package app.pay.adapter

import android.graphics.Paint
import java.math.BigDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.utils.click
import com.daltavia.ui.pay.bean.FirstPayFixedTileSimpleBean
import image.ImageLoader
import me.daltavia.R
import me.daltavia.databinding.ItemFirstPayFixedSimpleBinding

class FirstPayFixedTileAdapter :
    ListAdapter<FirstPayFixedTileSimpleBean, FirstPayFixedTileAdapter.FixedTileHolder>(
        DIFF_CALLBACK
    ) {

    class FixedTileHolder(val binding: ItemFirstPayFixedSimpleBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Defaults to a no-op, so taps before setOnItemClickListener is called do nothing. A later
     * call replaces the earlier listener.
     */
    private var itemClickListener: (position: Int, tab: FirstPayFixedTileSimpleBean) -> Unit =
        { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FixedTileHolder {
        val binding = ItemFirstPayFixedSimpleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FixedTileHolder(
            binding = binding
        )
    }

    override fun onBindViewHolder(holder: FixedTileHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        val tile = getItem(position)

        // 推荐角标
        val tnpCornerUrl: String? = tile.recommendIcon
        // Null and empty URLs both hide the badge. INVISIBLE rather than GONE keeps the badge's
        // space, so the tile measures the same with or without it.
        if (null != tnpCornerUrl && tnpCornerUrl.isNotEmpty()) {
            binding.ivTryNewRecommend.visibility = View.VISIBLE
            ImageLoader.loadImage(binding.ivTryNewRecommend, tnpCornerUrl)
        } else {
            binding.ivTryNewRecommend.visibility = View.INVISIBLE
        }

        // 限购描述
        val buyLimitDesc: CharSequence? = tile.buyLimit
        // Follows the same rule as the badge: null or empty text hides the view but keeps its
        // space.
        if (null != buyLimitDesc && buyLimitDesc.isNotEmpty()) {
            binding.tvLimit.visibility = View.VISIBLE
            binding.tvLimit.text = buyLimitDesc
        } else {
            binding.tvLimit.visibility = View.INVISIBLE
        }

        // 折扣价
        val priceDivN: Int = tile.discountPrice / 100
        val price: String = if (tile.discountPrice % 100 == 0) priceDivN.toString()
            else BigDecimal(tile.discountPrice).movePointLeft(2).toPlainString()
        binding.tvPrice.text = price

        // 原价
        val originalPriceFen = tile.originalPrice
        // Unlike the discount price, originalPrice is shown exactly as given, with no division.
        binding.tvOriginPrice.text = originalPriceFen

        // 对钩
        if (tile.checked) {
            binding.containerContent.setBackgroundResource(R.drawable.e3)
            binding.ivPayFixedChecked.visibility = View.VISIBLE
        } else {
            binding.containerContent.setBackgroundResource(R.drawable.f3)
            binding.ivPayFixedChecked.visibility = View.GONE
        }

        // 删除线
        binding.tvOriginPrice.paintFlags = binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        val layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        layoutManager.spanSizeLookup = FixedTileSpanLookup()

        // 礼物图片
        val giftListImgUrl = tile.giftImage
        ImageLoader.loadImage(binding.rvGiftList, giftListImgUrl)

        binding.root.click {
            // bindingAdapterPosition is read at click time, so it reflects moves made after
            // binding, and it is RecyclerView.NO_POSITION if the item was removed. The bean passed
            // is the one from this bind.
            itemClickListener.invoke(holder.bindingAdapterPosition, tile)
        }
    }

    fun setOnItemClickListener(listener: (position: Int, tab: FirstPayFixedTileSimpleBean) -> Unit) {
        itemClickListener = listener
    }

    companion object {

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<FirstPayFixedTileSimpleBean> =
            object : DiffUtil.ItemCallback<FirstPayFixedTileSimpleBean>() {
                // Identity is delegated to the bean's areSameBean. Contents are compared with the
                // bean's equals.
                override fun areItemsTheSame(
                    oldItem: FirstPayFixedTileSimpleBean,
                    newItem: FirstPayFixedTileSimpleBean
                ): Boolean =
                    oldItem.areSameBean(
                        newItem
                    )

                override fun areContentsTheSame(
                    oldItem: FirstPayFixedTileSimpleBean,
                    newItem: FirstPayFixedTileSimpleBean
                ): Boolean =
                    oldItem == newItem
            }
    }

    /**
     * In a two-span grid, position 0 takes both spans and every other position takes one.
     */
    private class FixedTileSpanLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // 头部占满
            return when (position) {
                0 -> 2
                else -> 1
            }
        }
    }
}
