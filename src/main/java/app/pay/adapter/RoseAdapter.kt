/*
 * Lists rose products from a caller-owned ArrayList and tracks one selected position, which it
 * highlights and reports to an OnItemSelectedListener. On the first bind, if rose_price is
 * positive, the item at index rose is preselected and always shows the recommended label.
 * Otherwise position 0 starts selected without any callback. A tap selects that row, clears
 * firstSelection, reports the choice and redraws every row with notifyDataSetChanged. Each row
 * also shows optional badge and description text, plus a first-charge label taken from title, or
 * from getTestb() when that is set.
 */
package app.pay.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.ui.pay.bean.Product
import util.StringUtils
import util.StringUtils as BaseStringUtils
import me.daltavia.R
import me.daltavia.databinding.DaltaviaItemChooseRoseBinding

class RoseAdapter(
    private val data: ArrayList<Product>,
    private var rose: Int = 0,
    private var rose_price: Int = 0
) : RecyclerView.Adapter<RoseAdapter.RoseHolder>() {
    interface OnItemSelectedListener {
        fun onItemSelected(product: Product, position: Int, isFirst: Boolean)
    }

    /**
     * Starts at 0 without notifying. selectPosition is the only path that reports a selection.
     */
    private var selectedPosition: Int = 0
    private var isFirstBind = true
    private var selectionListener: OnItemSelectedListener? = null
    /**
     * Stays true until the first tap. It is passed as isFirst, so the preselect made on the first
     * bind reports true.
     */
    var firstSelection = true

    class RoseHolder(val binding: DaltaviaItemChooseRoseBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = data.size

    /**
     * When the text is empty, both views are hidden and also cleared, so a recycled row never
     * keeps old text.
     */
    fun bindPriceExtras(binding: DaltaviaItemChooseRoseBinding, product: Product) {
        val badge = product.activity_badge

        if (!StringUtils.isEmpty(badge)) {
            binding.textPriceExtraDesc.visibility = View.VISIBLE
            binding.textPriceExtraDesc.setText(badge)
        } else {
            binding.textPriceExtraDesc.visibility = View.GONE
            binding.textPriceExtraDesc.setText("")
        }
        val desc = product.activity_desc

        if (!StringUtils.isEmpty(desc)) {
            binding.roseItemPriceExtra.visibility = View.VISIBLE
            binding.roseItemPriceExtra.setText(desc)
        } else {
            binding.roseItemPriceExtra.visibility = View.GONE
            binding.roseItemPriceExtra.setText("")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RoseHolder, position: Int) {
        // The preselect runs once, on the first bind rather than in the constructor, so a listener
        // set before layout still receives it. With rose = 2 and rose_price = 10, the first bind
        // of any row sets selectedPosition to 2 and reports data[2] with isFirst true. In that
        // case rose must be a valid index when data is non-empty.
        if (isFirstBind) {
            isFirstBind = false
            if (rose_price > 0) {
                selectPosition(rose)
            }
        }
        // While rose_price is positive, the row at index rose is labelled recommended even if its
        // product is not flagged. All other rows follow isRecommend().
        if (rose == position && rose_price > 0) {
            holder.binding.tvRecommended?.visibility = View.VISIBLE
        } else {
            val product = data.getOrNull(position)
            if (product?.isRecommend == true) {
                holder.binding.tvRecommended?.visibility = View.VISIBLE
            } else {
                holder.binding.tvRecommended?.visibility = View.GONE
            }
        }
        // isSelected and model are data-binding variables. executePendingBindings at the end
        // applies them immediately instead of on the next frame.
        holder.binding.isSelected = position == selectedPosition
        holder.binding.setModel(data[position])
        bindPriceExtras(holder.binding, data[position])
        // A tap marks the choice as the user's, reports it, and rebinds all rows so that both the
        // old and the new selected row restyle.
        holder.binding.roseItemRootLayout.setOnClickListener { v: View? ->
            firstSelection = false
            selectPosition(position)
            notifyDataSetChanged()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Shows the title when it is non-empty and hides the label otherwise, with styling that
        // depends on whether the row is selected.
        if (!BaseStringUtils.isEmpty(data[position].title)) {
            holder.binding.tvFirstCharge.text = data[position].title
            holder.binding.tvFirstCharge.visibility = View.VISIBLE
            if (position == selectedPosition) {
                holder.binding.tvFirstCharge.setTextColor(Color.WHITE)
                holder.binding.tvFirstCharge.setBackgroundResource(R.drawable.k2)
            } else {
                holder.binding.tvFirstCharge.setTextColor(Color.parseColor("#FFFA5C66"))
                holder.binding.tvFirstCharge.setBackgroundResource(R.drawable.l3)
            }
        } else {
            holder.binding.tvFirstCharge.visibility = View.GONE
        }

        // A non-empty getTestb() overrides the title text with the same styling, and it shows the
        // label even when the title is empty.
        if (!BaseStringUtils.isEmpty(data[position].testb)) {
            holder.binding.tvFirstCharge.text = data[position].testb
            holder.binding.tvFirstCharge.visibility = View.VISIBLE
            if (position == selectedPosition) {
                holder.binding.tvFirstCharge.setTextColor(Color.WHITE)
                holder.binding.tvFirstCharge.setBackgroundResource(R.drawable.k2)
            } else {
                holder.binding.tvFirstCharge.setTextColor(Color.parseColor("#FFFA5C66"))
                holder.binding.tvFirstCharge.setBackgroundResource(R.drawable.l3)
            }
        }
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoseHolder =
        RoseHolder(
            DaltaviaItemChooseRoseBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        selectionListener = listener
    }

    /**
     * Sets the selection without redrawing, so a caller other than the tap handler must notify the
     * adapter itself for rows to restyle. The callback fires only when the list is non-empty and a
     * listener is set.
     */
    fun selectPosition(position: Int) {
        selectedPosition = position
        if (!data.isEmpty() && selectionListener != null) {
            selectionListener?.onItemSelected(data[position], position, firstSelection)
        }
    }
}
