/*
 * A LinearLayoutManager for lists whose data the screen swaps while a layout pass runs: an
 * IndexOutOfBoundsException of that pass (the adapter's count changed under it) is logged and the
 * pass is dropped, and the next notify lays the list out again.
 */
package com.daltavia.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            LogUtils2.e("WrapLinearLayoutManager", "onLayoutChildren:: ${e.message}")
        }
    }
}
