/*
 * Even gaps between the cells of a grid: space px between columns and between rows, none at the
 * outer edges.
 */
package com.daltavia.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RvSpacingDecorator(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val column = position % spanCount
        // Each cell gives up the same share of the gaps, so all cells keep one width.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        if (position >= spanCount) outRect.top = space
    }
}
