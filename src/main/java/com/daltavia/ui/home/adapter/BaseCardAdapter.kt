/*
 * Base of the home feed's member-card adapters: holds the context, the shown members, the listener
 * that the card taps go to, the number of header rows before the members and the page state that
 * the cards follow (visible to the user, in the say-hi experiment, blacklist tip shown).
 */
package com.daltavia.ui.home.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.home.repository.bean.RecommendUserBean

abstract class BaseCardAdapter(
    private val mContext: Context,
    private val mItems: ArrayList<RecommendUserBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemListener: OnClickViewListener? = null
    private var headerCount = 0
    private var visibleToUser = false
    private var sayHiExp = false
    private var blacklistTipsShow = false

    fun getContext(): Context = mContext

    fun getItems(): ArrayList<RecommendUserBean> = mItems

    fun setOnClickViewListener(listener: OnClickViewListener?) {
        itemListener = listener
    }

    fun getItemListener(): OnClickViewListener? = itemListener

    /** Rows shown before the members; adapter positions are data positions plus this count. */
    fun setHeaderCount(count: Int) {
        headerCount = count
    }

    fun getHeaderCount(): Int = headerCount

    fun setVisibleToUser(visible: Boolean) {
        visibleToUser = visible
    }

    fun isVisibleToUser(): Boolean = visibleToUser

    fun setSayHiExp(inSayHiExp: Boolean) {
        sayHiExp = inSayHiExp
        onSayHiExpChanged(inSayHiExp)
    }

    fun isSayHiExp(): Boolean = sayHiExp

    /** Called when the page switches the say-hi experiment on or off. */
    open fun onSayHiExpChanged(isInSayHiExp: Boolean) {}

    fun setBlacklistTipsShow(show: Boolean) {
        blacklistTipsShow = show
    }

    fun isBlacklistTipsShow(): Boolean = blacklistTipsShow

    /** Redraws the card at this data position. */
    open fun refreshItem(position: Int) {
        notifyItemChanged(position + headerCount)
    }

    /** What the page does when a card, its greeting, message or VIP button is tapped. */
    interface OnClickViewListener {
        /** After a tap: the page refreshes the live states of the shown members. */
        fun onRefreshLiveStatus() {}
        fun onClickItem(targetMember: RecommendUserBean?, position: Int) {}
        fun onClickHi(view: View, targetMember: RecommendUserBean?, position: Int) {}
        fun onClickSendMsg(view: View, targetMember: RecommendUserBean?, position: Int) {}
        fun onClickVipFlag(targetMember: RecommendUserBean?, position: Int) {}

        // The say-hi card adapter's names for the same taps.
        fun onItemDismiss(targetMember: RecommendUserBean?, position: Int) = onClickVipFlag(targetMember, position)
        fun onDataChanged() = onRefreshLiveStatus()
        fun onItemClick(view: View, targetMember: RecommendUserBean?, position: Int) = onClickSendMsg(view, targetMember, position)
        fun onInvalidItemClick(view: View, targetMember: RecommendUserBean?, position: Int) = onClickHi(view, targetMember, position)
        fun onItemOpen(targetMember: RecommendUserBean?, position: Int) = onClickItem(targetMember, position)

        // The video list's recommend adapter's names (BaseRecommendUserAdapter): the match ("相识")
        // button sends the greeting, the VIP badge and the card as above.
        fun onMatchClick(view: View, targetMember: RecommendUserBean?, position: Int) = onClickHi(view, targetMember, position)
        fun onVipClick(targetMember: RecommendUserBean?, position: Int) = onClickVipFlag(targetMember, position)
        fun onItemClick(targetMember: RecommendUserBean?, position: Int) = onClickItem(targetMember, position)
    }
}
