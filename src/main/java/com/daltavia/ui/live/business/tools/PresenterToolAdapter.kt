/*
 * Backs a fixed grid of quick-tool slots for the presenter tool panel, with maxQuick cells always
 * present. tools holds one entry per slot, where null means the slot is empty, and both submitList
 * and moveItem keep its size at maxQuick. Each bind asks the ToolService for a fresh view of the
 * slot's tool type. setEditMode switches a cell's tap between the remove callback and the use
 * callback.
 */
package com.daltavia.ui.live.business.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.liveroom.ui.presentertools.AgreementHighlighter
import com.obrovan.core.liveroom.ui.presentertools.PresenterTool
import com.obrovan.core.liveroom.ui.presentertools.ToolService
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import density.DensityUtils
import me.daltavia.R
import me.daltavia.databinding.ItemPresenterToolCanEidtBinding

class PresenterToolAdapter(
    private val context: Context,
    private val service: ToolService,
    private val maxQuick: Int,
    private var isEditMode: Boolean,
    private val onRemoveClick: (PresenterTool) -> Unit,
    private val onToolClick: (PresenterTool) -> Unit,
) : RecyclerView.Adapter<PresenterToolAdapter.ToolViewHolder>()  {

    /**
     * Pre-filled with nulls so that positions 0 until maxQuick can be read or moved before any
     * submitList.
     */
    private val tools = ArrayList<PresenterTool?>(maxQuick).apply {
        repeat(maxQuick) { add(null) }
    }


    fun getTool(position: Int): PresenterTool? {
        return tools.getOrNull(position)
    }

    fun getToolTypes(): List<AgreementHighlighter> {
        // Empty slots are skipped, so the result lists tool types in slot order and may be shorter
        // than maxQuick.
        return tools.filterNotNull().map {
            it.toolType
        }
    }

    /**
     * Removing and then inserting keeps the list length; moving index 0 to index 2 in [a, b, c, d]
     * gives [b, c, a, d].
     */
    fun moveItem(from: Int, to: Int) {
        if (from < 0 || to < 0) return
        if (from >= tools.size || to >= tools.size) return

        val item = tools.removeAt(from)
        tools.add(to, item)
        notifyItemMoved(from, to)
    }

    fun setEditMode(editMode: Boolean) {
        if (this.isEditMode == editMode) return
        this.isEditMode = editMode
        // Every cell is rebound, because each cell's edit icon and click action depend on the
        // mode.
        notifyDataSetChanged()
    }

    fun submitList(tools: List<PresenterTool>) {
        this.tools.clear()
        // Tools past maxQuick are dropped and missing ones become null; with maxQuick 4 and two
        // tools, the slots are [a, b, null, null].
        repeat(maxQuick) { index ->
            this.tools.add(tools.getOrNull(index))
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        // Before the parent is laid out its width is 0, so the screen width minus 12 dp is used
        // instead.
        val gridWidth = if (parent.width > 0) {
            parent.width
        } else {
            context.resources.displayMetrics.widthPixels - DensityUtils.dpToPx(12)
        }

        // The grid has four columns and the spacing term is zero, so a 1080 px grid gives 270 px
        // cells.
        val cellWidth = (gridWidth - (4 - 1) * 0) / 4
        val cellHeight = DensityUtils.dp(88)

        val binding = ItemPresenterToolCanEidtBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams = RecyclerView.LayoutParams(cellWidth, cellHeight)
        return ToolViewHolder(binding)
    }

    override fun getItemCount(): Int = maxQuick

    class ToolViewHolder(
        val binding: ItemPresenterToolCanEidtBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        val tool = tools.getOrNull(position)
        holder.binding.flContainer.removeAllViews()

        if (tool == null) {
            // INVISIBLE keeps the empty cell's space, so the remaining tools stay in their grid
            // positions.
            holder.binding.root.visibility = View.INVISIBLE
            return
        }

        // 显示当前 tool 对应的视图
        holder.binding.root.visibility = View.VISIBLE
        /**
         * The view is built anew on every bind; the previous one was removed above.
         */
        val newView = service.createView(tool.toolType, context) ?: run {
            holder.binding.root.visibility = View.INVISIBLE
            return
        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        holder.binding.flContainer.addView(newView, layoutParams)

        if(isEditMode){
            holder.binding.ivEdit.visibility = View.VISIBLE
            holder.binding.ivEdit.setImageResource(R.drawable.ic_presenter_tool_remove)
            holder.binding.click.setOnClickListener {
                onRemoveClick.invoke(tool)
            }
        }else{
            holder.binding.ivEdit.visibility = View.GONE
            holder.binding.click.setOnClickListener {
                onToolClick.invoke(tool)
                SensorsDataAPI.sharedInstance().trackViewAppClick(newView)
            }
        }

    }
}
