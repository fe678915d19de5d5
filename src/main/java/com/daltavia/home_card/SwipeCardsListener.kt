/*
 * What a SwipeCardsView asks of its owner: the drag progress, whether more cards may be loaded,
 * the card that left to the left or right (with the one now on top), a notice when few cards are
 * left, and the card views it needs made and bound.
 */
package com.daltavia.home_card

import android.view.View

interface SwipeCardsListener {

    fun onScroll(offset: Float, scrollY: Float)

    fun canLoadMore(): Boolean

    fun onLeftCardExit(data: Any?, nextData: Any?)

    fun onRightCardExit(data: Any?, nextData: Any?)

    /** [count] cards are left to show. */
    fun onAdapterAboutToEmpty(count: Int)

    fun createCardItemView(): View

    fun bindCardView(view: View, data: Any?)
}
