/*
 * One tile of the simple first-pay tile dialog (style_tiled_B): like FirstPayFixedTileBean, with
 * one content image instead of a title and gift list.
 */
package com.daltavia.ui.pay.bean

data class FirstPayFixedTileSimpleBean(
    val id: String,
    val discountPrice: Int,
    val originalPrice: String,
    val buyLimit: String?,
    val giftImage: String,
    val recommendIcon: String?,
    val checked: Boolean,
) {
    /** Same package (id), whatever its selection. */
    fun areSameBean(other: FirstPayFixedTileSimpleBean): Boolean = id == other.id
}
