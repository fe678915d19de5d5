/*
 * Home swipe-card page: a stack of member cards (SwipeCardsView). Card clicks come back through
 * HomeCardView and are handed on to the CardListener given to newInstance.
 */
package com.daltavia.home_api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.home.card2.CardListener
import com.daltavia.home_card.SwipeCardsView
import com.daltavia.home_common.bean.CardMember

class HomeCardFragment : Fragment(), HomeCardView {

    private var cardListener: CardListener? = null

    var swipeCardsView: SwipeCardsView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = swipeCardsView ?: SwipeCardsView(inflater.context)
        swipeCardsView = view
        return view
    }

    override fun jumpMemberDetail(member: CardMember) {
        cardListener?.jumpMemberDetail(member)
    }

    override fun jumpRoomWithStatus(member: CardMember) {
        cardListener?.jumpRoomWithStatus(member)
    }

    override fun jumpGiftsPage(targetId: String) {
        cardListener?.jumpGiftsPage(targetId)
    }

    companion object {
        fun newInstance(listener: CardListener?): HomeCardFragment {
            val fragment = HomeCardFragment()
            fragment.cardListener = listener
            return fragment
        }
    }
}
