/*
 * Stack of member cards on the home card screen: the card views are added as children, the top one
 * last, and removing the top card shows the next.
 */
package com.daltavia.home_card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class SwipeCardsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /** The card on top of the stack, or null when the stack is empty. */
    val topCard: View?
        get() = if (childCount == 0) null else getChildAt(childCount - 1)

    /** Replaces the stack with [cards]; the first card ends up on top. */
    fun setCards(cards: List<View>) {
        removeAllViews()
        for (card in cards.asReversed()) addView(card)
    }

    /** Takes the top card away and returns it. */
    fun swipeTopCard(): View? {
        val top = topCard ?: return null
        removeView(top)
        return top
    }
}
