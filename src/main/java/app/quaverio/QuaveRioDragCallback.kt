/*
 * Lets a RecyclerView of interest tags be reordered by dragging. ItemTouchHelper calls onMove for
 * each step over a neighbouring row, which reorders the backing list (through a caller handler or
 * by adjacent swaps) and tells the adapter the item moved. fromPosition and toPosition keep the
 * last step, and once the drag ends clearView posts a change notification over that range so the
 * rows rebind. isMoved reports whether any drag step has happened since construction.
 */
package app.quaverio

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.utils.LogUtils2
import java.util.Collections
import kotlin.math.abs
import kotlin.math.min

class QuaveRioDragCallback(
    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
    private var interestTags: ArrayList<Any>,
    private var onMove: ((list: ArrayList<Any>, fromPosition: Int, toPosition: Int) -> Unit)? = null
) : ItemTouchHelper.Callback() {
    private val tag = "QuaveRioDragCallback"

    /**
     * Public so a caller can narrow drag directions; all four are allowed by default.
     */
    var dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    var fromPosition = 0
    var toPosition = 0

    // 是否有位置移动
    private var moved = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        fromPosition = viewHolder.adapterPosition
        toPosition = target.adapterPosition

        LogUtils2.i(tag, "onMove :: fromPosition" + fromPosition + ",toPosition" + toPosition)
        // Never reset to false, so isMoved stays true after the first step.
        moved = true

        // 自定义位置变换处理
        onMove?.invoke(interestTags, fromPosition, toPosition)

        // 默认位置变换处理
        if (onMove == null) {
            // Dragging from 1 to 4 swaps (1,2), (2,3) and (3,4), so the item at 1 ends at 4 and
            // the old items 2 to 4 shift up by one.
            if (fromPosition < toPosition) { // 从上往下拖动时，位置依次向下交换
                for (i in fromPosition until toPosition) {
                    Collections.swap(interestTags, i, i + 1) // i 和 i+1位置交换数据，下同
                }
            } else { // 从下往上拖动时，位置依次向上交换
                // Dragging from 4 to 1 swaps (4,3), (3,2) and (2,1), moving the item down to 1 and
                // pushing the old items 1 to 3 back by one.
                var i = fromPosition
                while (i >= toPosition + 1) {
                    Collections.swap(interestTags, i, i - 1)
                    i--
                }
            }
        }

        // Runs in both cases, so a custom handler has to have reordered the list itself before
        // this notification.
        adapter?.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    fun isMoved(): Boolean {
        return moved
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        LogUtils2.i(tag, "clearView :: thread" + Thread.currentThread())
        LogUtils2.i(tag, "clearView :: recyclerview state" + recyclerView.scrollState + ", compute layout" + recyclerView.isComputingLayout)

        // Deferred to the view's message queue, so the range notification runs after clearView
        // returns rather than inside the touch-helper callback.
        recyclerView.post {
            notifyMovedRange()
        }
    }

    /**
     * 刷新从 fromPosition 到 toPosition 的位置
     */
    private fun notifyMovedRange() {
        // Uses only the positions of the last onMove step; from 5 to 2, for example, it refreshes
        // positions 2 to 5, a count of 4.
        adapter?.notifyItemRangeChanged(min(fromPosition, toPosition), abs(fromPosition - toPosition) + 1)
    }
}
