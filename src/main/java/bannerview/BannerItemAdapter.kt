/*
 * The hooks a banner adapter fills: make a page's holder and bind one entry to it (position is the
 * adapter position, size the number of entries).
 */
package bannerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface BannerItemAdapter<T, VH : RecyclerView.ViewHolder> {
    fun createItemViewHolder(parent: ViewGroup?, viewType: Int): VH

    fun bindItem(holder: VH, data: T, position: Int, size: Int)
}
