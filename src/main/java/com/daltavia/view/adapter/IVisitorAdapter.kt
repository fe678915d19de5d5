/*
 * What a visitor / liked-me list screen asks of its list adapter: redraw all rows or one row after
 * it changed the list in place, and take the listener of row and VIP-icon taps.
 */
package com.daltavia.view.adapter

interface IVisitorAdapter {
    fun notifyChange()

    fun notifyChangedItem(index: Int)

    fun setLikedMeListAdapterItemClick(onLikedMeListAdapterItemClick: LikedMeListAdapter.LikedMeListAdapterItemClick)
}
