/*
 * One tile of the first-pay tile dialog (style_tiled_A): prices in fen / original price text, gift
 * images, purchase limit, corner badge, and whether it is the selected tile.
 */
package com.daltavia.ui.pay.bean

data class FirstPayFixedTileBean(
    val id: String,
    val title: String,
    val discountPrice: Int,
    val originalPrice: String,
    val gifts: List<String>,
    val buyLimit: String?,
    val recommendIcon: String?,
    val checked: Boolean,
)
