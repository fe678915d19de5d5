/*
 * Subclass of the beauty effect adapter that adds an on/off toggle row for beauty to the effect
 * list. While the toggle is the selected item, every row is drawn unselected, and only the
 * toggle's icon shows its state. Otherwise rows are styled by title match, as in the parent.
 * Tapping the toggle swaps its title and second title before it becomes the selection. Tapping
 * another effect while the selected toggle's title is "关闭" shows a toast and leaves the selection
 * as it was.
 */
package beauty

import android.graphics.Color
import toast.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.ui.live.beauty.bean.BeautyEffectModel
import me.daltavia.R

class BeautyDetailAdapter(
    private val list: ArrayList<BeautyEffectModel>?,
    private val cb: (BeautyEffectModel) -> Unit
) : BeautyEffectAdapter(list, cb) {

    override fun bindItem(holder: BeautyViewHolder, position: Int) {
        val item = dataList?.get(position)
        holder.binding.title.text = item?.title ?: ""

        // The beauty toggle item shows its icon by the selected toggle state and keeps the unselected style
        if (BeautyEffectModel.beautyType() == item?.type) {
            if (selectedItem?.type == BeautyEffectModel.beautyType()) {
                val resId: Int? =
                    if (selectedItem?.title == "已开启") item?.normal_resId else item?.checked_resId

                if (resId != null) {
                    holder.binding.icon.setImageResource(resId)
                }
                holder.binding.title.setTextColor(Color.parseColor("#99ffffff"))
                holder.binding.container.setBackgroundResource(0)
            }
        }

        // This branch decides the final styling, so while the toggle is selected no row gets the
        // highlight background or colour, not even the toggle itself.
        if (selectedItem?.type == BeautyEffectModel.beautyType()) {
            if (item?.type == BeautyEffectModel.beautyType()) {
                val resId = if (selectedItem?.title == "已开启") item?.normal_resId else item?.checked_resId

                if (resId != null) {
                    holder.binding.icon.setImageResource(resId)
                }
            } else {
                // While the toggle is selected, rows that are not the toggle fall back to their
                // normal icon.
                val normalResId = item?.normal_resId
                if (normalResId != null) {
                    holder.binding.icon.setImageResource(normalResId)
                }
            }
            holder.binding.title.setTextColor(Color.parseColor("#99ffffff"))
            holder.binding.container.setBackgroundResource(0)
        } else {
            // With no toggle selected, rows are matched by title exactly as in the parent adapter.
            if (selectedItem?.title == item?.title) {
                holder.binding.container.setBackgroundResource(R.drawable.B2)
                holder.binding.title.setTextColor(Color.parseColor("#FEDB43"))
                item?.checked_resId?.let { checked_resId ->
                    holder.binding.icon.setImageResource(checked_resId)
                }
            } else {
                holder.binding.apply {
                    container.setBackgroundResource(0)
                    title.setTextColor(Color.parseColor("#99ffffff"))
                }
                item?.normal_resId?.let { resId ->
                    holder.binding.icon.setImageResource(resId)
                }
            }
        }

        holder.binding.icon.setOnClickListener {
            if (BeautyEffectModel.beautyType() == item?.type) {
                // Clicking the beauty toggle swaps its title with the second title
                val title = item.title
                val secondTitle = item.second_title
                if (secondTitle != null) {
                    item.title = secondTitle
                    item.second_title = title
                }
            } else {
                // Other effects are blocked while the selected toggle reads "关闭": the click is
                // still tracked, but the selection, the redraw and the callback are skipped.
                if (selectedItem?.type == BeautyEffectModel.beautyType() && selectedItem?.title == "关闭") {
                    ToastUtil.show("美颜已关闭")
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
            }

            // The toggle item just swapped becomes selectedItem, so its new title picks the toggle
            // icon on the redraw that follows.
            selectedItem = item
            notifyDataSetChanged()

            item?.let(onClick)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
