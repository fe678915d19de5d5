/*
 * Renders Product entries as selectable plan cards in a RecyclerView, with ListAdapter diffing
 * each submitted list against the previous one. Items match by id. When only checkItem differs between
 * versions, the diff emits a "checkItem" payload, and the partial bind only restyles the card's
 * background and text colors. A full bind fills the tag, duration, monthly price and total,
 * applies the same checked styling, and forwards taps to the listener. The checked state is always
 * read from each Product; the adapter itself never changes it.
 */
package com.daltavia.ui.base.view.vip

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.pay.bean.Product
import me.daltavia.R
import me.daltavia.databinding.DialogBuyVipProductItemBinding
import util.StringUtils

class VipProductAdapter(
    context: Context,
    private val listener: OnProductClickListener?
) :
    ListAdapter<Product, VipProductAdapter.ProductViewHolder>(object :
        DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem == newItem

        /**
         * A change in checkItem alone yields the payload and so a restyle-only bind. Every other content
         * change returns null and gets a full rebind.
         */
        override fun getChangePayload(oldItem: Product, newItem: Product): Any? {
            if (oldItem.checkItem != newItem.checkItem &&
                oldItem.name == newItem.name &&
                oldItem.price == newItem.price &&
                oldItem.badge_full == newItem.badge_full &&
                oldItem.extra == newItem.extra &&
                oldItem.every_month == newItem.every_month &&
                oldItem.every_month_unit == newItem.every_month_unit &&
                oldItem.showMinDiscountTag == newItem.showMinDiscountTag
            ) {
                return "checkItem"
            }
            return null
        }
    }) {

    private val normalBackground = context.resources.getDrawable(R.drawable.buy_vip_product_bg_normal)
    private val checkedBackground = context.resources.getDrawable(R.drawable.buy_vip_product_bg_checked)

    private val normalTextColor = Color.parseColor("#606060")
    private val normalTotalColor = Color.parseColor("#989898")

    private val checkedTextColor = Color.parseColor("#F0AB00")
    private val checkedTotalColor = Color.parseColor("#FEDB43")

    private val tagTextColor = Color.WHITE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = DialogBuyVipProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        // Item Tag
        val badge_full = item.badge_full ?: ""
        // The tag is hidden when badge_full is null or empty.
        if (TextUtils.isEmpty(badge_full)) {
            binding.tvNewVipTag.visibility = View.GONE
        } else {
            binding.tvNewVipTag.text = badge_full
            binding.tvNewVipTag.visibility = View.VISIBLE
            // Item Tag Background
            if (item.showMinDiscountTag) {
                val tagBackgroundColor = Color.parseColor("#FA5C66")
                binding.tvNewVipTag.setNormalBackgroundColor(tagBackgroundColor)
                binding.tvNewVipTag.setPressedBackgroundColor(tagBackgroundColor)
                binding.tvNewVipTag.setTextColor(tagTextColor)
            } else {
                val tagBackgroundColor = Color.parseColor("#FEDB43")
                binding.tvNewVipTag.setNormalBackgroundColor(tagBackgroundColor)
                binding.tvNewVipTag.setPressedBackgroundColor(tagBackgroundColor)
                binding.tvNewVipTag.setTextColor(normalTextColor)
            }
        }

        // Item Duration
        if (StringUtils.isEmpty(item.name)) {
            binding.tvNewVipDuration.text = "1个月"
        } else {
            binding.tvNewVipDuration.text = item.name
        }

        // Item Every Month Price
        if (TextUtils.isEmpty(item.every_month) && TextUtils.isEmpty(item.every_month_unit)) {
            if (item.extra?.contains("/") == true) {
                // For example, extra "￥30/月" splits into "30" and the suffix "/月". Parts after the
                // second are ignored.
                val extraPrice = item.extra?.split("/")
                if (extraPrice != null && extraPrice.size > 1) {
                    binding.tvNewVipPrice.text =
                        extraPrice[0].replace("￥", "")
                    binding.tvNewVipPriceMonth.text = "/${extraPrice[1]}"
                } else {
                    binding.tvNewVipPrice.text = item.extra
                    binding.tvNewVipPriceMonth.text = "/月"
                }
            } else {
                binding.tvNewVipPrice.text = item.extra
                binding.tvNewVipPriceMonth.text = "/月"
            }

        } else {
            binding.tvNewVipPrice.text = item.every_month
            binding.tvNewVipPriceMonth.text = "/${item.every_month_unit}"
        }

        // Item Price Total
        val price = if (item.price?.contains(".") == true) {
            item.price?.let { it.substring(0, it.indexOf(".")) }
        } else {
            item.price ?: "30"
        }
        binding.tvNewVipPriceTotal.text = "￥$price"

        // Item Background
        bindCheckedState(binding, item, position)

        // The listener receives the item and the position current at the time of the tap.
        binding.root.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener?.onProductClick(getItem(currentPosition), currentPosition)
            }
        }

    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int, payloads: List<Any>) {
        // With no payload, super delegates to the two-argument onBindViewHolder for a full bind.
        // Payloads other than "checkItem" are ignored.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            payloads.forEach {
                if (it == "checkItem") {
                    val binding = holder.binding
                    bindCheckedState(binding, item, position)
                }
            }
        }
    }

    // Both branches set the background and every price text color. This way a recycled view never
    // keeps colors from the other state.
    private fun bindCheckedState(binding: DialogBuyVipProductItemBinding, product: Product, position: Int) {
        if (product.checkItem) {
            binding.clBuyVipProduct.background = checkedBackground
            binding.tvNewVipDuration.setTextColor(checkedTextColor)
            binding.tvNewVipPriceUnit.setTextColor(checkedTextColor)
            binding.tvNewVipPrice.setTextColor(checkedTextColor)
            binding.tvNewVipPriceMonth.setTextColor(checkedTextColor)
            binding.tvNewVipPriceTotal.setTextColor(checkedTotalColor)
        } else {
            binding.clBuyVipProduct.background = normalBackground
            binding.tvNewVipDuration.setTextColor(normalTextColor)
            binding.tvNewVipPriceUnit.setTextColor(normalTextColor)
            binding.tvNewVipPrice.setTextColor(normalTextColor)
            binding.tvNewVipPriceMonth.setTextColor(normalTextColor)
            binding.tvNewVipPriceTotal.setTextColor(normalTotalColor)
        }
    }

    inner class ProductViewHolder(val binding: DialogBuyVipProductItemBinding) : RecyclerView.ViewHolder(binding.root)

    // This is implemented by the screen that owns the list. It receives the tapped Product and its
    // position.
    interface OnProductClickListener {
        fun onProductClick(product: Product, position: Int)
    }
}
