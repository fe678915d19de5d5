/*
 * One row of the topic picker: the topic's name after a "#"; a tap hands the topic to the listener.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.feature.moment.common.bean.RecommendEntity
import itemtype.BaseItemType
import listener.RecommendEntityListener

class MomentPublishTopicsItemType(
    entity: RecommendEntity,
    private val listener: RecommendEntityListener<RecommendEntity>?
) : BaseItemType<RecommendEntity, RecyclerView.ViewHolder>(entity) {

    override fun createView(parent: ViewGroup) = TextView(parent.context).apply {
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = "#${t?.name.orEmpty()}"
        holder.itemView.setOnClickListener { listener?.onClick(it, t) }
    }
}
