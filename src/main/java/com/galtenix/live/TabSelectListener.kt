/*
 * Forwards tab clicks: it marks the clicked tab as selected in the adapter, then asks the parent
 * fragment to show the child for that position.
 */
package com.galtenix.live

import com.daltavia.ui.home.adapter.FindTabAdapter
import com.daltavia.ui.home.bean.FindTabBean
import live.group.ktv.BaseRecyclerAdapter

class TabSelectListener(
    private val adapter: FindTabAdapter,
    private val fragment: QianYuVestMomentParentFragment
) : BaseRecyclerAdapter.OnItemClickListener<FindTabBean> {
    override fun onItemClick(position: Int, itemData: FindTabBean) {
        adapter.selectTab(position)
        fragment.showFragment(position)
    }
}
