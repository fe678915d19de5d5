/*
 * Even gaps around the items of a list or grid: each item gets half the horizontal space on its
 * left and right and half the vertical space above and below, so neighbours sit one space apart.
 */
package com.daltavia.ui.gift.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpaceDecoration @JvmOverloads constructor(
    private val horizontal: Int,
    private val vertical: Int = horizontal,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2)
    }
}
