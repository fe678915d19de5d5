/*
 * Shows a list of age items of several view types and keeps one age selected. getItemViewType
 * reads each model's type, onCreateViewHolder maps types 1 to 4 to layouts, and onBindViewHolder
 * fills normal and range rows. Selection lives in the models' isSelected flags. selectedPosition
 * remembers the last selected row so a click can clear it. A 300 ms lock drops clicks that come
 * too soon after one another.
 */
package ui.login.choice

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.login.bean.AgeNormalModel
import com.daltavia.ui.login.bean.AgePlaceholderModel
import com.daltavia.ui.login.bean.AgeRangeModel
import com.daltavia.ui.login.bean.BaseAgeModel
import com.daltavia.ui.login.dialog.AgeChoiceDialog
import ui.binding.AgeNormalItemBinding
import ui.binding.AgeRangeItemBinding
import me.daltavia.R
import density.DensityUtils
import utils.ScreenUtils

/**
 * 年龄选择列表适配器
 */
class AgeChoiceAdapter(
    private val context: Context,
    private val ageModels: List<BaseAgeModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dialog: AgeChoiceDialog? = null
    /**
     * Zero keeps the width from the layout; it is set only on narrow screens.
     */
    private var itemWidth = 0
    /**
     * -1 means no selected row is known yet; it is updated both on bind and on click.
     */
    private var selectedPosition = -1
    private var clickLocked = false

    /**
     * On screens under 360dp wide, each item gets a sixth of the screen minus 8dp. For example, a
     * 720px screen at density 2.25 is under 810px, so itemWidth = 120 - 18 = 102px.
     */
    init {
        val screenWidth = ScreenUtils.screenWidth
        if (screenWidth < DensityUtils.dp2px(360f)) {
            itemWidth = screenWidth / 6 - DensityUtils.dp2px(8f)
        }
    }

    fun setDialog(dialog: AgeChoiceDialog?, ageChoiceCallback: AgeChoiceDialog.AgeChoiceCallback?) {
        this.dialog = dialog
    }

    override fun getItemCount(): Int = ageModels?.size ?: 0

    /**
     * Reached only when getItemCount is above zero, which needs a non-null list.
     */
    override fun getItemViewType(position: Int): Int = ageModels!![position].getItemType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = ageModels?.get(position)
        if (holder is AgeNormalViewHolder && model is AgeNormalModel) {
            // Binding records a pre-selected model's row, so that row is the one a later click
            // clears.
            if (model.isSelected) {
                selectedPosition = position
            }
            val itemBinding = AgeNormalItemBinding.bind(holder.itemView)
            val tvItemAge: TextView = itemBinding.tvAge

            // Only narrow screens override the width from the layout, by changing the existing
            // params object.
            if (itemWidth != 0) {
                val params = tvItemAge.layoutParams
                params.width = itemWidth
            }

            tvItemAge.text = model.age.toString()
            tvItemAge.setBackgroundResource(
                if (model.isSelected) R.drawable.age_item_selected_bg else R.drawable.age_item_normal_bg
            )
            tvItemAge.setTextColor(
                Color.parseColor(if (model.isSelected) "#F7B500" else "#1D1D1D")
            )
            // position is captured at bind time; the click handler uses it to notify and remember
            // the row.
            tvItemAge.setOnClickListener { onItemClick(model, position, it) }
        }

        if (holder is AgeRangeViewHolder && model is AgeRangeModel) {
            val itemBinding = AgeRangeItemBinding.bind(holder.itemView)
            itemBinding.tvRange.text = model.range
        }

        if (holder is AgePlaceholderViewHolder && model is AgePlaceholderModel) {
            // placeholder item
        }
    }

    private fun onItemClick(
        model: BaseAgeModel,
        position: Int,
        view: View
    ) {
        // Clicks during the 300 ms lock are dropped entirely.
        if (!clickLocked) {
            // The cast holds because only normal items get this listener.
            val normalModel = model as AgeNormalModel
            if (!normalModel.isSelected) {
                normalModel.isSelected = true
                notifyItemChanged(position)
                // The old row is cleared only after the new one is marked. Clicking the row that
                // is already selected changes nothing but still starts the lock.
                if (selectedPosition != -1) {
                    (ageModels?.get(selectedPosition) as AgeNormalModel).isSelected = false
                    notifyItemChanged(selectedPosition)
                }
                selectedPosition = position
            }
            clickLocked = true
            // The lock is released 300 ms later through the view's handler.
            view.postDelayed({ unlockClick(model) }, 300L)
        }
    }

    private fun unlockClick(model: BaseAgeModel) {
        clickLocked = false
    }

    /**
     * Types 3 and 4 share one holder class with different layouts; unknown types fall back to the
     * normal item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> AgeNormalViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_age_normal, parent, false)
            )
            2 -> AgeRangeViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_age_range, parent, false)
            )
            3 -> AgePlaceholderViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_age_header_placeholder, parent, false)
            )
            4 -> AgePlaceholderViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_age_footer_placeholder, parent, false)
            )
            else -> AgeNormalViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_age_normal, parent, false)
            )
        }
    }

    /**
     * 普通年龄选项ViewHolder
     */
    class AgeNormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 年龄区间选项ViewHolder
     */
    class AgeRangeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 占位选项ViewHolder
     */
    class AgePlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
