/*
 * Draws a divider drawable between neighbouring cells of a RecyclerView laid out by a
 * GridLayoutManager, with each drawable centred on the right edge of a cell. setDividers supplies
 * the drawables, indexed by child position. onDraw chooses which children get a divider, and
 * drawDivider places and draws it. The itemBounds rect is shared and reset for every divider.
 */
package com.daltavia.feature.live.familyroom.stage

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import density.DensityUtils

class GridDividerDecoration : RecyclerView.ItemDecoration() {

    private val itemBounds = Rect()

    private val dividers: ArrayList<Drawable> = arrayListOf()


    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager
        if (layoutManager == null) {
            super.onDraw(c, parent, state)
            return
        }
        // childCount counts only the children currently attached, so indexes here are child
        // positions and not adapter positions.
        val itemCount = parent.childCount
        val spanCount = layoutManager.spanCount

        if (itemCount > 1) {
            // With 3 children and span 4, children 0 and 1 get dividers. With 6 children and span
            // 4, children 0, 1, 2 and then 4 get them, so the last cell of the first row and the
            // last child get none.
            if (itemCount <= spanCount) { //只有一行
                for (i in 0 until (itemCount - 1)) {
                    drawDivider(c, parent, i)
                }
            } else { //大于一行
                //第一行
                for (i in 0 until (spanCount - 1)) {
                    drawDivider(c, parent, i)
                }
                //剩余行
                for (i in spanCount until (itemCount - 1)) {
                    drawDivider(c, parent, i)
                }
            }
        }
        super.onDraw(c, parent, state)
    }

    fun drawDivider(c: Canvas, parent: RecyclerView, index: Int) {
        itemBounds.setEmpty()
        val view = parent.getChildAt(index)

        parent.layoutManager?.getDecoratedBoundsWithMargins(view, itemBounds)

        // If child 0 does not start at the parent's left edge, nothing is drawn for it.
        if (index == 0 && itemBounds.left > 0) {
            return
        }
        // An index with no drawable in the list draws nothing.
        dividers.getOrNull(index)?.apply {
            val itemWidthD = DensityUtils.dp(48)
            val itemHeightD = DensityUtils.dp(38)
            // The box is 48dp by 38dp, centred on the cell's right edge and 5dp above the cell's
            // middle; with bounds top 0 and bottom 100 and dp(5)=10, centerY is 40.
            val centerY = (itemBounds.top + itemBounds.bottom) / 2 - DensityUtils.dp(5)
            setBounds(
                itemBounds.right - itemWidthD / 2,
                centerY - itemHeightD / 2,
                itemBounds.right + itemWidthD / 2,
                centerY + itemHeightD / 2
            )
            draw(c)
        }
    }

    fun setDividers(list: List<Drawable>) {
        // This is structural list equality, so equal content is skipped; it also keeps a call that
        // passes dividers itself from clearing the list before it is copied.
        if (list == dividers) {
            return
        }
        dividers.clear()
        dividers.addAll(list)
    }

}
