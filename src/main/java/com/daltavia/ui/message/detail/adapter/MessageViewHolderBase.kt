/*
 * Base of the chat message cards: keeps the bound message and its position, and shows the date
 * line above the card (the card's getDateTimeBinding) when the message starts a new time group.
 * The cards call these hooks under several names (bind/bindData, bindPayload/payload,
 * setPosition, getDateTimeBinding/getDateBinding/getDataBinding, boundData/messageUIBean); bindPosition comes with
 * holder.BindableViewHolder.
 */
package com.daltavia.ui.message.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.message.bean.MessageUIBean
import me.daltavia.databinding.UiPartLayoutDateTimeBinding

abstract class MessageViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var boundData: MessageUIBean? = null
        private set
    val messageUIBean: MessageUIBean? get() = boundData
    var boundPosition: Int = RecyclerView.NO_POSITION

    open fun bind(data: MessageUIBean) {
        boundData = data
        getDateTimeBinding()?.root?.visibility = if (data.mShowTime) View.VISIBLE else View.GONE
    }

    open fun bindData(data: MessageUIBean) = bind(data)

    /** A partial update (payload names what changed); the base only keeps the newer data. */
    open fun bindPayload(payload: String, data: MessageUIBean) {
        boundData = data
    }

    open fun payload(payload: String, data: MessageUIBean) = bindPayload(payload, data)

    open fun setPosition(identifier: Int) {
        boundPosition = identifier
    }

    open fun getDateTimeBinding(): UiPartLayoutDateTimeBinding? = getDateBinding()

    open fun getDateBinding(): UiPartLayoutDateTimeBinding? = getDataBinding()

    open fun getDataBinding(): UiPartLayoutDateTimeBinding? = null
}
