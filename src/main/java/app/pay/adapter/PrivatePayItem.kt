/*
 * Renders one rose product row in a list driven by ItemAdapter and tracks which row is selected.
 * bindViewHolder casts the holder and item, and bindProduct fills the texts and chooses selected
 * or normal styling by comparing position with mSelectPosition. A click assigns mSelectPosition,
 * whose observer calls selectPosition. That reports the Product to the listener and redraws every
 * row, so both the old and new selection restyle.
 */
package app.pay.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.obrovan.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder
import com.obrovan.core.uikit.view.recycleview.adapter.UikitBindingViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.ui.pay.bean.Product
import me.daltavia.R
import me.daltavia.databinding.LayoutItemPrivatePayBinding
import kotlin.properties.Delegates
import ui.recycler.adapter.ItemAdapter

class PrivatePayItem(
    private val listener: RoseAdapter.OnItemSelectedListener,
    private val adapter: ItemAdapter
): ItemAdapter.ItemDelegate{
    override val layoutId: Int = R.layout.layout_item_private_pay

    /**
     * The observer fires on every assignment, even of the same value, but not for the initial 0,
     * so the listener hears nothing until the first assignment.
     */
    var mSelectPosition: Int by Delegates.observable(0) { _, _, newValue ->
        onPositionChanged(newValue)
    }
    /**
     * Stays true until the first click and is passed to the listener so it can tell assigned
     * selections from tapped ones.
     */
    private var isInitialSelection = true

    override fun bindViewHolder(holder: UiKitBaseViewHolder?, item: Any?, position: Int) {
        bindProduct(
            holder as UikitBindingViewHolder<LayoutItemPrivatePayBinding>,
            item as Product,
            position
        )
    }

    @SuppressLint("SetTextI18n")
    fun bindProduct(
        holder: UikitBindingViewHolder<LayoutItemPrivatePayBinding>,
        data: Product,
        position: Int
    ) {
        holder.mBinding?.apply {
            tvTitle?.text = "${data.sku_count}玫瑰"
            tvPrice?.text = "${data.price}元"
            tvInfo?.text = data.badge
        }

        holder.mBinding?.apply {
            if (position == mSelectPosition) {
                root?.setBackgroundResource(R.drawable.bg_private_pay_item_selected)
                tvInfo?.setBackgroundResource(R.drawable.bg_private_pay_badge_selected)
                tvInfo?.setTextColor(Color.parseColor("#A25F00"))
            } else {
                root?.setBackgroundResource(R.drawable.bg_private_pay_item_normal)
                tvInfo?.setBackgroundResource(R.drawable.bg_private_pay_badge_normal)
                tvInfo?.setTextColor(Color.parseColor("#666666"))
            }
            root?.setOnClickListener {
                onItemClick(position, it)
            }
        }
    }

    private fun onPositionChanged(newValue: Int) {
        selectPosition(newValue)
    }

    @SensorsDataInstrumented
    private fun onItemClick(position: Int, view: View) {
        // This must be cleared before the assignment below, because the observer reports
        // isInitialSelection synchronously during that assignment.
        isInitialSelection = false
        mSelectPosition = position
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectPosition(position: Int) {
        // position must index adapter.items and the item there must be a Product, or the cast
        // fails.
        listener.onItemSelected(adapter.items[position] as Product, position, isInitialSelection)
        adapter.notifyDataSetChanged()
    }
}
