/*
 * One price tab of the recommended first-pay dialog (style_highly_recommend): title, description,
 * prices, gift images and purchase limit.
 */
package com.daltavia.ui.pay.bean

data class FirstPayFixedRecommendBean(
    val id: String,
    val title: String,
    val contentDesc: String,
    val discountPrice: Int,
    val originalPrice: String,
    val gifts: List<String>,
    val buyLimit: String?,
)
