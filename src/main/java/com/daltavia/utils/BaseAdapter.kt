/*
 * A list adapter that is told when the shown index (e.g. the current photo) changes.
 */
package com.daltavia.utils

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    abstract fun onIndexChanged(index: Int?)
}
