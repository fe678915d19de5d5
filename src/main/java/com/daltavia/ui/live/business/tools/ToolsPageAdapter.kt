/*
 * A RecyclerView adapter in which each item is one page: a 4×3 GridLayout filled with views for
 * that page's entries, then padded with invisible cells up to 12. ToolItem entries get their view
 * from ToolService and are wrapped in an editable frame. LiveVideoButtonBean entries inflate a
 * layout that shows their loaded icon and title, and any other type gives a blank cell. In edit
 * mode an editable ToolItem sends clicks to onBadgeClick; in all other cases clicks go to
 * onToolClick through NoDoubleClickListener.
 */
package com.daltavia.ui.live.business.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.liveroom.ui.presentertools.AgreementHighlighter
import com.obrovan.core.liveroom.ui.presentertools.ToolItem
import com.obrovan.core.liveroom.ui.presentertools.ToolService
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.daltavia.ui.live.video.bean.LiveVideoButtonBean
import com.daltavia.utils.ImageLoader
import density.DensityUtils
import me.daltavia.R
import me.daltavia.databinding.ItemPresenterToolCanEidtBinding

class ToolsPageAdapter(
    private val context: Context,
    private val pages: List<List<Any>>,
    private val service: ToolService,
    private val isEditMode: Boolean,
    private val quickToolIds: Set<AgreementHighlighter>,
    private val onToolClick: (Any) -> Unit,
    private val onBadgeClick: (Any) -> Unit
) : RecyclerView.Adapter<ToolsPageAdapter.GridViewHolder>() {

    override fun getItemCount(): Int = pages.size

    /**
     * Each position is its own view type, so RecyclerView never reuses one page's holder for
     * another page.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val grid = GridLayout(context).apply {
            // 4 columns by 3 rows gives the 12 cells that the filler loop pads up to.
            columnCount = 4
            rowCount = 3
            layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            setPadding(DensityUtils.dp(6), 0, DensityUtils.dp(6), 0)
        }
        return GridViewHolder(grid)
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        val grid = holder.grid
        // Clears the old children first, so binding the same holder again does not add duplicate
        // cells.
        grid.removeAllViews()
        val pageItems = pages[position]
        pageItems.forEach { item ->
            grid.addView(createToolView(item))
        }
        // 88 dp turned into pixels; at a density of 3.0 this gives 264 px.
        val cellHeight = (88 * context.resources.displayMetrics.density).toInt()
        // 用空视图补齐空位，保持每页12格
        repeat(12 - pageItems.size) {
            grid.addView(View(context).apply {
                layoutParams = GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f)
                ).apply {
                    // Width 0 plus the column weight of 1 shares the row width equally among the
                    // four columns.
                    width = 0
                    height = cellHeight
                }
                // INVISIBLE keeps the cell's space, so a short last page keeps the same cell
                // sizes.
                visibility = View.INVISIBLE
            })
        }
    }

    private fun createToolView(item: Any): View {
        val columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
        val rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
        val cellHeight = (88 * context.resources.displayMetrics.density).toInt()
        val cellParams = GridLayout.LayoutParams(columnSpec, rowSpec).apply {
            width = 0
            height = cellHeight
        }
        if (item is ToolItem) {
            // When the service returns no view for the tool type, the plain layout fills the frame
            // instead.
            val toolView = service.createView(item.toolType, context)
                ?: LayoutInflater.from(context).inflate(R.layout.sqe, null, false)
            val wrapperBinding = ItemPresenterToolCanEidtBinding.inflate(LayoutInflater.from(context))
            wrapperBinding.root.layoutParams = cellParams
            wrapperBinding.flContainer.addView(
                toolView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // Decides which badge image shows in edit mode for tools that are already quick tools.
            val isQuick = quickToolIds.contains(item.toolType)
            // Both edit mode and an editable item are needed; otherwise the badge is hidden and
            // the click runs the tool.
            if (isEditMode && item.isEditable()) {
                wrapperBinding.ivEdit.visibility = View.VISIBLE
                wrapperBinding.ivEdit.setImageResource(
                    if (isQuick) R.drawable.swm else R.drawable.swk
                )
                wrapperBinding.click.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        onBadgeClick(item)
                    }
                })
            } else {
                wrapperBinding.ivEdit.visibility = View.GONE
                wrapperBinding.click.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        onToolClick(item)
                        // The click is tracked on the inner tool view, not on the wrapper that got
                        // the click.
                        SensorsDataAPI.sharedInstance().trackViewAppClick(toolView)
                    }
                })
            }

            return wrapperBinding.root
        }

        return if (item is LiveVideoButtonBean) {
            val bottomToolBtn = LayoutInflater.from(context).inflate(R.layout.sqe, null, false)
            bottomToolBtn.layoutParams = cellParams
            ImageLoader.getInstance().load(
                context, bottomToolBtn.findViewById<ImageView>(R.id.C4), item.icon, R.drawable.db
            )
            bottomToolBtn.requireViewById<TextView>(R.id.HO).text =
                item.title
            bottomToolBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onToolClick(item)
                }
            })
            bottomToolBtn
        } else {
            LayoutInflater.from(context).inflate(R.layout.sqe, null, false).apply {
                layoutParams = cellParams
            }
        }
    }

    class GridViewHolder(val grid: GridLayout) : RecyclerView.ViewHolder(grid)
}
