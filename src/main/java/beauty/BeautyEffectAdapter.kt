/*
 * RecyclerView adapter for a single-choice list of beauty effects. Each row shows its item's title
 * and switches background, text colour and icon by whether the item matches selectedItem. Tapping
 * a row's icon stores that item, redraws every row and passes the item to onClick. bindItem is
 * open, so a subclass can replace the styling of each row and still reuse inflation and counting.
 */
package beauty

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.ui.live.beauty.bean.BeautyEffectModel
import me.daltavia.R
import databinding.BeautyItemBinding

open class BeautyEffectAdapter(
    val dataList: ArrayList<BeautyEffectModel>?,
    val onClick: (BeautyEffectModel) -> Unit
) : RecyclerView.Adapter<BeautyEffectAdapter.BeautyViewHolder>() {

    private val tag = BeautyEffectAdapter::class.java.simpleName
    /**
     * Shared selection for all rows; it is null until the first tap, and it is also public so
     * callers can preselect an item before binding.
     */
    var selectedItem: BeautyEffectModel? = null

    class BeautyViewHolder(val binding: BeautyItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * A null list shows no rows.
         */
        return dataList?.size ?: 0
    }

    open fun bindItem(holder: BeautyViewHolder, position: Int) {
        val item = dataList?.get(position)
        holder.binding.title.text = item?.title ?: ""

        // Selection is matched by title and not by identity, so every item whose title equals the
        // selected one is drawn highlighted.
        if (selectedItem?.title == item?.title) {
            holder.binding.apply {
                container.setBackgroundResource(R.drawable.B2)
                title.setTextColor(Color.parseColor("#FEDB43"))
            }
            item?.checked_resId?.let { resId ->
                holder.binding.icon.setImageResource(resId)
            }
        } else {
            holder.binding.apply {
                container.setBackgroundResource(0)
                // #99ffffff is white at about 60% opacity (0x99 = 153 of 255), used for rows that
                // are not selected.
                title.setTextColor(Color.parseColor("#99ffffff"))
            }
            item?.normal_resId?.let { resId ->
                holder.binding.icon.setImageResource(resId)
            }
        }

        holder.binding.icon.setOnClickListener {
            selectedItem = item
            // A full refresh is needed because the row that was selected before must also lose its
            // highlight, and its position is not tracked.
            notifyDataSetChanged()

            // The callback runs after the redraw is requested and only for a non-null item.
            item?.let(onClick)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onBindViewHolder(holder: BeautyViewHolder, position: Int) =
        bindItem(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeautyViewHolder {
        return BeautyViewHolder(
            BeautyItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
