/*
 * The row of one moment card in a paged moment list (RecyclerPage, HeaderItemAdapter). It shows the
 * moment as a MomentDetailCardView, and a tap opens the moment's page (/moment/detail); for a guest
 * (isGuest) the card is covered by an overlay, and a tap on it goes to the listener's onOverlayClick
 * instead of opening the moment. videoManagerKey, comeFrom, model
 * (the list the card sits in), isSelectMoment, showLike and sensorsTitle describe the card's place.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.view.MomentCardHeaderView
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.MomentDetailCardView
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.view.SayHelloButton
import router.Router
import ui.recycler.adapter.HeaderItemAdapter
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

    companion object {
        /**
         * A greeting's answer hands its chat to all the list's moments of that poster, so a card bound
         * again opens it; an answer without a chat (empty or "0") leaves the chats they name.
         */
        fun keepAnsweredChat(button: SayHelloButton, moments: List<Any>?) {
            button.setSayHelloButtonCallback { memberId, conversationId, _ ->
                if (!conversationId.isNullOrEmpty() && conversationId != "0") {
                    moments?.filterIsInstance<Moment>()?.forEach { if (it.member?.id == memberId) it.member?.conversation_id = conversationId }
                }
            }
        }
    }

    override fun createView(parent: ViewGroup): View = MomentDetailCardView(context).also {
        it.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        // The overlay lies over the whole card and takes every tap on it.
        if (isGuest) it.addView(View(context).apply { setOnClickListener { listener?.onOverlayClick() } }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun bind(holder: Holder, position: Int) {
        val card = holder.itemView as MomentDetailCardView
        card.bindData(t, position, comeFrom, videoManagerKey, model, comeFrom)
        keepAnsweredChat(card.binding.headerView.momentItemSayHelloBt, (holder.bindingAdapter as? HeaderItemAdapter)?.dataItems)
        val open = { if (isGuest) listener?.onOverlayClick() else Router.build("/moment/detail").withParam("moment", t).navigate(context) }
        holder.itemView.setOnClickListener { open() }
        // The text takes its own taps; its header reports them.
        card.binding.headerView.setOnClickViewListener(object : MomentCardHeaderView.OnClickViewListener {
            override fun onContentClick(moment: Moment?) { open() }
            override fun onExpandChanged(expand: Boolean, moment: Moment?) {}
        })
    }
}
