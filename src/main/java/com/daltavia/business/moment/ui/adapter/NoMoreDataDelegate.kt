/*
 * Shows a no-more-data footer row whose text view is overwritten only when t carries non-empty
 * text; otherwise the layout's own text stays.
 */
package com.daltavia.business.moment.ui.adapter

import common.ResourceIds.NO_MORE_DATA_LAYOUT
import databinding.NoMoreDataBinding
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.bean.NoMoreDataBean
import ui.recycler.adapter.ItemType

class NoMoreDataDelegate(t: NoMoreDataBean? = null) : ItemType<NoMoreDataBean, RecyclerView.ViewHolder>(t) {
    override fun getLayoutId(): Int {
        return NO_MORE_DATA_LAYOUT
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = NoMoreDataBinding.bind(holder.itemView)
        // TextUtils.isEmpty treats null and an empty string alike, so both cases are handled by
        // one check.
        if (t != null && !TextUtils.isEmpty(t?.text)) {
            binding.textView.text = t?.text ?: ""
        }
    }
}
