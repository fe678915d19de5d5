/*
 * The row of one moment card in a paged moment list (RecyclerPage, HeaderItemAdapter). It shows the
 * moment's text; for a guest (isGuest) the card is covered by an overlay, and a tap on it goes to
 * the listener's onOverlayClick instead of opening the moment. videoManagerKey, comeFrom, model
 * (the list the card sits in), isSelectMoment, showLike and sensorsTitle describe the card's place.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.feature.moment.common.bean.Moment
import ui.recycler.adapter.ItemType

class MomentType(
    private val context: Context,
    data: Moment,
    val videoManagerKey: String,
    val comeFrom: String? = null,
    val model: MomentCardView.MomentCardType? = MomentCardView.MomentCardType.RECOMMEND_MOMENT,
    val isSelectMoment: Boolean = false,
    val showLike: Boolean = true,
    val sensorsTitle: String? = null,
    private val listener: MomentListener? = null,
    val isGuest: Boolean = false,
) : ItemType<Moment, MomentType.Holder>(data) {

    /** What a card reports to its list. */
    interface MomentListener {
        /** A tap on the guest overlay. */
        fun onOverlayClick() {}
    }

    interface Listener : MomentListener

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun createView(parent: ViewGroup): View = TextView(context)

    override fun bind(holder: Holder, position: Int) {
        (holder.itemView as TextView).text = t?.content
        holder.itemView.setOnClickListener { if (isGuest) listener?.onOverlayClick() }
    }
}
