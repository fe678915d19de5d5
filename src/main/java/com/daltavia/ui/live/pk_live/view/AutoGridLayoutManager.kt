/*
 * Sizes a grid list from its first item. onMeasure measures item 0 once, multiplies its height by
 * the span count, caches that height with the spec width, and passes both to setMeasuredDimension on every pass.
 */
package com.daltavia.ui.live.pk_live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoGridLayoutManager constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
    GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    private var cachedWidth = 0
    private var cachedHeight = 0
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        // The size is computed once from the first item and reused afterwards
        if (cachedHeight <= 0) {
            // An empty adapter falls back to the default measure; a measured height of zero leaves the cache
            // empty, so this branch runs again next pass.
            if (state.itemCount == 0) {
                super.onMeasure(recycler, state, widthSpec, heightSpec)
                return
            }
            val measureVie = recycler.getViewForPosition(0)
            measureChild(measureVie, 0, 0)
            cachedWidth = View.MeasureSpec.getSize(widthSpec)
            // For example, a 100 px item and a span count of 3 give 300 px.
            cachedHeight = measureVie.measuredHeight * spanCount
        }
        setMeasuredDimension(cachedWidth, cachedHeight)
    }
}
