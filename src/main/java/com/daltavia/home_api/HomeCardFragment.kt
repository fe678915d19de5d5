/*
 * Home swipe-card page (home_card_fragment): a stack of member cards (SwipeCardsView) that
 * SwipeCardsPresenter fills. The cards come a page at a time from CardMemberRepository (the next
 * page when the stack runs low); a card swiped to the right is liked (postLikeOrNot), and each
 * swipe, the member now on top and the drag progress are handed on to the CardListener given to
 * newInstance, as are card clicks (through HomeCardView). Loading, empty and failed states show
 * the page's loading and placeholder views; the placeholder retries the first page.
 */
package com.daltavia.home_api

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.home.card.SwipeCardsPresenter
import app.home.card2.CardListener
import app.home.card2.PagedDataListener
import app.home.member.CardMemberRepository
import app.home.member.CardMemberRepositoryImpl
import com.daltavia.home_api.databinding.HomeCardFragmentBinding
import com.daltavia.home_card.SwipeCardsView
import com.daltavia.home_common.bean.CardMember
import me.daltavia.R

class HomeCardFragment : Fragment(), HomeCardView {

    /** Set by newInstance, and again by the parent when the framework restores this fragment. */
    var cardListener: CardListener? = null
    private var binding: HomeCardFragmentBinding? = null
    private var presenter: SwipeCardsPresenter? = null
    private val repository: CardMemberRepository = CardMemberRepositoryImpl()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var page = 1
    private var loading = false
    private var hasMore = true

    var swipeCardsView: SwipeCardsView? = null
        private set

    private val pagedDataListener = object : PagedDataListener {
        override fun onItemChanged(data: Any?, nextData: Any?) = onCardExit(data, nextData, false)

        override fun onItemInserted(data: Any?, nextData: Any?) = onCardExit(data, nextData, true)

        override fun onItemRemoved(count: Int) = loadCards(false)

        override fun onScroll(scrollProgressPercent: Float, scrollY: Float) {
            cardListener?.onScroll(scrollProgressPercent, scrollY)
        }

        override fun canLoadMore(): Boolean = hasMore && !loading
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = HomeCardFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        swipeCardsView = binding.cardSwipeCl
        presenter = SwipeCardsPresenter(this, binding.cardSwipeCl, pagedDataListener).also { it.unbindView() }
        binding.cardEmptyDataFl.setOnClickListener { loadCards(true) }
        loadCards(true)
        return binding.root
    }

    override fun onDestroyView() {
        mainHandler.removeCallbacksAndMessages(null)
        binding = null
        presenter = null
        swipeCardsView = null
        super.onDestroyView()
    }

    /** Loads the first page (replacing the stack) or the next one (after the cards left). */
    private fun loadCards(first: Boolean) {
        if (loading) return
        loading = true
        if (first) {
            page = 1
            hasMore = true
            binding?.cardEmptyDataFl?.hide()
            binding?.cardLoadingLl?.show()
        }
        val params = hashMapOf<String, Any>("page" to page, "category" to CATEGORY)
        repository.getCardMembers(params) { success, body ->
            mainHandler.post { onCardsLoaded(first, success, body) }
        }
    }

    private fun onCardsLoaded(first: Boolean, success: Boolean, body: Any?) {
        loading = false
        val binding = binding ?: return
        binding.cardLoadingLl.hide()
        val members = (body as? List<*>)?.filterIsInstance<CardMember>()
        if (!success || members == null) {
            if (first) binding.cardEmptyDataFl.setPlaceholderType(1)
            return
        }
        hasMore = members.isNotEmpty()
        page++
        val data = ArrayList<Any>(if (first) emptyList() else binding.cardSwipeCl.remainingData())
        data.addAll(members)
        presenter?.bindData(data)
        showTop(data.firstOrNull())
    }

    private fun onCardExit(data: Any?, nextData: Any?, toRight: Boolean) {
        val member = data as? CardMember ?: return
        cardListener?.slideMember(member, toRight)
        if (toRight) {
            repository.postLikeOrNot(member.id, member.recomId ?: member.live_status?.recom_id, LIKE_SOURCE, null)
        }
        showTop(nextData)
    }

    /** The member now on top is selected; with none left, the page says so. */
    private fun showTop(data: Any?) {
        val binding = binding ?: return
        if (data is CardMember) {
            binding.cardEmptyDataFl.hide()
            cardListener?.selectMember(data)
        } else if (!loading) {
            binding.cardEmptyDataFl.show(getString(R.string.home_card_empty))
        }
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
        /** The card list's category (the match tab's nearby cards). */
        private const val CATEGORY = "nearby"
        /** The source a like from the card page is sent with. */
        private const val LIKE_SOURCE = "home_card"

        fun newInstance(listener: CardListener?): HomeCardFragment {
            val fragment = HomeCardFragment()
            fragment.cardListener = listener
            return fragment
        }
    }
}
