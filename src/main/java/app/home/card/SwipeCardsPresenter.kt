/*
 * Drives a SwipeCardsView of member cards. bindData hands the list to the view, then rebuilds the
 * card views: a FriendsVestCardItemView in one package, a CardItemView otherwise. The listener
 * installed in unbindView forwards scrolls, load-more checks, left and right exits and near-empty
 * notices to the PagedDataListener, and binds CardMember data to whichever card type the view
 * supplies. Card clicks go back to the HomeCardView for member detail, live room and gift
 * navigation, with style, source page and scene read from HomeCardConfig at bind time.
 */
package app.home.card

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.home.card2.PagedDataListener
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.home_api.ColorIds
import com.daltavia.home_api.HomeCardFragment
import com.daltavia.home_api.HomeCardView
import com.daltavia.home_api.view.CardItemView
import com.daltavia.home_api.view.FriendsVestCardItemView
import com.daltavia.home_card.SwipeCardsListener
import com.daltavia.home_card.SwipeCardsView
import com.daltavia.home_common.bean.CardMember
import holder.ViewPresenterBase
import homecard.HomeCardConfig
import log.Logger2
import density.DensityUtils

class SwipeCardsPresenter(
    private val fragment: HomeCardView,
    private val swipeCardsView: SwipeCardsView,
    private val listener2: PagedDataListener?,
) : ViewPresenterBase<SwipeCardsView>(swipeCardsView, listener2) {
    private val tag: String = SwipeCardsPresenter::class.java.simpleName
    /**
     * The padding is 30dp converted to px and kept as a Float, while the spacing below is 10dp in
     * px as an Int.
     */
    private val cardPadding = DensityUtils.dp2px(30).toFloat()
    private val cardSpacing = DensityUtils.dp2px(10)
    /**
     * The number of card views bindView creates on each call.
     */
    private var cardCount = 2
    private var lastBindTime = 0L

    /**
     * 创建卡片视图并绑定到SwipeCardsView
     */
    override fun bindView() {
        val cards = mutableListOf<View>()
        // Index 0 gets bindingMomentFragment false and later indices get true, so with cardCount 2
        // only the second CardItemView binds it.
        repeat(cardCount) { cards.add(createCardView(it != 0)) }
        // Passes the spacing and padding in px, lastBindTime (0 unless it is reassigned) and a
        // color resolved from ColorIds.colorId against the view's context.
        swipeCardsView.bindingView(cards, cardSpacing, cardPadding, lastBindTime, ContextCompat.getColor(context, ColorIds.colorId))
    }

    /**
     * 滑动回调
     */
    override fun unbindView() {
        // The listener is installed here, so card events reach listener2 only after unbindView has
        // run.
        swipeCardsView.setSwipeCardsViewListener(object : SwipeCardsListener {
            override fun onScroll(offset: Float, scrollY: Float) {
                listener2?.onScroll(offset, scrollY)
            }

            override fun canLoadMore(): Boolean {
                // With no listener2 this reports false, so loading more is never allowed.
                return listener2?.canLoadMore() ?: false
            }

            override fun onLeftCardExit(data: Any?, nextData: Any?) {
                Logger2.i(tag, "onLeftCardExit :: data = $data")
                // A left exit maps to onItemChanged and a right exit maps to onItemInserted, each
                // passing the exiting item and the next one.
                listener2?.onItemChanged(data, nextData)
            }

            override fun onRightCardExit(data: Any?, nextData: Any?) {
                Logger2.i(tag, "onRightCardExit :: data = $data")
                listener2?.onItemInserted(data, nextData)
            }

            override fun onAdapterAboutToEmpty(count: Int) {
                Logger2.i(tag, "onAdapterAboutToEmpty ::")
                // Passes on the count the view reports when its adapter is nearly empty.
                listener2?.onItemRemoved(count)
            }

            override fun createCardItemView(): View {
                // Views created on demand use the default bindingMomentFragment value of true.
                return createCardView()
            }

            override fun bindCardView(view: View, data: Any?) {
                // Null data leaves the view as it was, and non-CardMember data or an unmatched
                // view type falls through the when without binding.
                if (data == null) return
                when {
                    view is CardItemView && data is CardMember -> setupCardItem(view, data)
                    view is FriendsVestCardItemView && data is CardMember -> setupFriendsVestCard(view, data)
                }
            }
        })
    }

    /**
     * 绑定卡片数据
     */
    override fun bindData(data: ArrayList<Any>) {
        // The data goes to the view first, then bindView builds a fresh set of cardCount views on
        // every call.
        swipeCardsView.bindingData(data)
        bindView()
    }

    /**
     * 创建卡片，马甲包使用FriendsVestCardItemView
     */
    private fun createCardView(bindingMomentFragment: Boolean = true): View {
        // The package name comes from the app-wide context, so every card in one install gets the
        // same card type.
        return if (AppContextHolder.getContext().packageName == "com.nearbycity.makingfriends") {
            FriendsVestCardItemView(context)
        } else {
            CardItemView(context).apply { mBindingMomentFragment = bindingMomentFragment }
        }
    }

    /** 上下文 */
    private val context: Context get() = swipeCardsView.context

    /** 设置卡片普通模式 */
    private fun setupCardItem(card: CardItemView, member: CardMember) {
        // The cast gives null when the HomeCardView is not a HomeCardFragment, but the click
        // callbacks still go through the HomeCardView itself.
        card.setView(fragment as? HomeCardFragment, member, HomeCardConfig.cardStyle, HomeCardConfig.sourcePage, HomeCardConfig.sceneType)
            .setOnClickViewListener(object : CardItemView.OnClickListener {
                override fun onDetailClick(member: CardMember) {
                    fragment.jumpMemberDetail(member)
                }

                override fun onLiveClick(member: CardMember) {
                    fragment.jumpRoomWithStatus(member)
                }

                override fun onGiftsClick(targetId: String) {
                    fragment.jumpGiftsPage(targetId)
                }
            })
    }

    /** 设置卡片马甲模式 */
    private fun setupFriendsVestCard(card: FriendsVestCardItemView, member: CardMember) {
        // Mirrors setupCardItem, except the vest listener has no gifts callback and its clicks may
        // come before a member is bound (nothing opens then).
        card.setView(fragment as? HomeCardFragment, member, HomeCardConfig.cardStyle, HomeCardConfig.sourcePage, HomeCardConfig.sceneType)
            .setOnClickViewListener(object : FriendsVestCardItemView.OnMemberClickListener {
                override fun onDetailClick(member: CardMember?) {
                    member?.let { fragment.jumpMemberDetail(it) }
                }

                override fun onLiveClick(member: CardMember?) {
                    member?.let { fragment.jumpRoomWithStatus(it) }
                }
            })
    }
}
