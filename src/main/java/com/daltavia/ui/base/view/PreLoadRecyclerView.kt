/*
 * A RecyclerView that asks for the next page before the list's end is reached: when the last
 * visible item comes within preLoadInterval items of the end while scrolling down, the preload
 * listener runs. With openPreventRepeatPreLoad, each item count triggers it once until
 * clearPreLoadSet. Scroll events are handed on to OnPreLoadScrollListener; mIsDownScroll tells the
 * direction of the last scroll.
 */
package com.daltavia.ui.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class PreLoadRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    interface PreLoadListener {
        fun onPreLoad()
    }

    interface OnPreLoadListener : PreLoadListener

    interface OnPreLoadScrollListener {
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
    }

    /** True when the last scroll went down the list. */
    @JvmField
    var mIsDownScroll: Boolean = false

    private var preLoadInterval = 4
    private var preventRepeat = false
    private val preLoadedCounts = HashSet<Int>()
    private var preLoadListener: PreLoadListener? = null
    private var scrollListener: OnPreLoadScrollListener? = null

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mIsDownScroll = dy > 0
                if (dy > 0) checkPreLoad()
                scrollListener?.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollListener?.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    fun setPreLoadListener(listener: PreLoadListener?) {
        preLoadListener = listener
    }

    fun setOnPreLoadScrollListener(listener: OnPreLoadScrollListener?) {
        scrollListener = listener
    }

    /** How many items before the end the next page is asked for. */
    fun setPreLoadInterval(interval: Int) {
        preLoadInterval = interval.coerceAtLeast(0)
    }

    fun openPreventRepeatPreLoad() {
        preventRepeat = true
    }

    fun clearPreLoadSet() {
        preLoadedCounts.clear()
    }

    private fun checkPreLoad() {
        val listener = preLoadListener ?: return
        val count = adapter?.itemCount ?: return
        if (count == 0) return
        val last = lastVisiblePosition()
        if (last < 0 || last < count - 1 - preLoadInterval) return
        if (preventRepeat && !preLoadedCounts.add(count)) return
        listener.onPreLoad()
    }

    private fun lastVisiblePosition(): Int = when (val manager = layoutManager) {
        is GridLayoutManager -> manager.findLastVisibleItemPosition()
        is LinearLayoutManager -> manager.findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: -1
        else -> -1
    }
}
