/*
 * Spaces RecyclerView grid cells by giving each child right and bottom offsets derived from its
 * adapter position and the GridLayoutManager span count. The vertical and horizontal branches compute
 * the same two values and swap which one drives each side.
 */
package app.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.floor

/**
 * 宫格排列item之间的间距
 */
class GridSpacingDecoration(
    /**
     * 水平间距
     */
    @JvmField val horizontalSpacing: Int = 0,

    /**
     * 垂直间距
     */
    @JvmField val verticalSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The super call leaves every side at zero, so any other layout manager gets no spacing,
        // and sides not set below stay zero.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return

        // 这里之所以要+1处理，是因为getChildAdapterPosition是从0开始
        val itemPosition = parent.getChildAdapterPosition(view) + 1

        layoutManager.also {
            if (it.orientation == RecyclerView.VERTICAL) {
                // With spanCount 3 and adapter position 4, itemPosition is 5, itemRow is floor(4/3)=1
                // and itemColumn is 4%3=1, so right gets horizontalSpacing and bottom gets
                // verticalSpacing unless row 1 is the last row.
                val itemRow =
                    floor((itemPosition - 1).toFloat() / it.spanCount.toFloat()).toInt() // 纵向布局spanCount就是列数
                val itemColumn = (itemPosition - 1) % it.spanCount

                if (itemRow < (state.itemCount - 1) / it.spanCount) { // 最后一行,行的间距就不设置值了
                    outRect.bottom = verticalSpacing
                }

                if (itemColumn < it.spanCount - 1) { // 最后一列,列的间距就不设置值了
                    outRect.right = horizontalSpacing
                }
            } else {
                val itemRow =
                    floor(itemPosition.toFloat() / it.spanCount.toFloat()).toInt() // 横向布局spanCount就是行数
                val itemColumn = itemPosition % it.spanCount

                if (itemColumn > 1 && itemColumn < it.spanCount) {
                    outRect.bottom = verticalSpacing
                }

                if (itemRow > 1) {
                    outRect.right = horizontalSpacing
                }
            }
        }
    }
}
