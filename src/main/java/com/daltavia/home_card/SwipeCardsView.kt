/*
 * Stack of member cards on the home card screen. The owner hands it the data (bindingData) and a
 * few card views (bindingView); the first view is the top card and shows the current item, the
 * ones below show the next items, each set lower by the spacing. Dragging the top card sideways
 * reports the progress; let go past a quarter of the width, the card leaves to that side, the
 * stack moves on one item and the views are bound again. When few items are left and the owner
 * may load more, it is told so.
 */
package com.daltavia.home_card

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

open class SwipeCardsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val items = ArrayList<Any>()
    /** Index in items of the item the top card shows. */
    private var position = 0
    private val cards = ArrayList<View>()
    private var listener: SwipeCardsListener? = null
    private var spacing = 0
    private var lastBindTime = 0L

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun setSwipeCardsViewListener(listener: SwipeCardsListener?) {
        this.listener = listener
    }

    /** The items to show, from the first. */
    fun bindingData(data: List<Any>?) {
        items.clear()
        if (data != null) items.addAll(data)
        position = 0
        bindCards()
    }

    /** The items not shown yet, the top card's first. */
    fun remainingData(): List<Any> = if (position < items.size) items.subList(position, items.size).toList() else emptyList()

    /** The item on the top card, or null when the stack is empty. */
    fun currentData(): Any? = items.getOrNull(position)

    /**
     * Replaces the card views with [views] (the first on top): each is inset by [padding] at the
     * sides, set [spacing] lower than the one above it, and given [color] as its background.
     */
    fun bindingView(views: List<View>, spacing: Int, padding: Float, lastBindTime: Long, color: Int) {
        removeAllViews()
        cards.clear()
        cards.addAll(views)
        this.spacing = spacing
        this.lastBindTime = lastBindTime
        for (index in views.indices.reversed()) {
            val card = views[index]
            card.setBackgroundColor(color)
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            params.leftMargin = padding.toInt()
            params.rightMargin = padding.toInt()
            params.bottomMargin = spacing * views.size
            addView(card, params)
        }
        bindCards()
    }

    /** Binds each card view to its item; a card with no item left is hidden. */
    private fun bindCards() {
        cards.forEachIndexed { index, card ->
            val data = items.getOrNull(position + index)
            card.translationX = 0f
            card.rotation = 0f
            card.translationY = (spacing * index).toFloat()
            card.visibility = if (data == null) View.GONE else View.VISIBLE
            listener?.bindCardView(card, data)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(event.y - downY)) dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val top = cards.firstOrNull() ?: return false
        if (currentData() == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                top.translationX = dx
                top.rotation = dx / width.coerceAtLeast(1) * 15f
                listener?.onScroll((dx / width.coerceAtLeast(1)).coerceIn(-1f, 1f), event.y - downY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val dx = event.x - downX
                dragging = false
                if (event.actionMasked == MotionEvent.ACTION_UP && abs(dx) > width / 4f) {
                    exitTopCard(dx > 0)
                } else {
                    top.translationX = 0f
                    top.rotation = 0f
                    listener?.onScroll(0f, 0f)
                }
            }
        }
        return true
    }

    /** The top card leaves to the right or left: the stack moves on one item. */
    private fun exitTopCard(toRight: Boolean) {
        val data = currentData() ?: return
        position++
        bindCards()
        val next = currentData()
        if (toRight) listener?.onRightCardExit(data, next) else listener?.onLeftCardExit(data, next)
        val left = items.size - position
        if (left <= cards.size && listener?.canLoadMore() == true) {
            listener?.onAdapterAboutToEmpty(left)
        }
    }
}
