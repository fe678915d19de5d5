/*
 * What the price settings screen shows: the current message and 1v1 prices, the choices the member
 * may pick from (null when that price can't be chosen) and the rule text.
 */
package com.daltavia.ui.me.bean

import java.io.Serializable

data class CustomPriceData(
    val msgRoseCount: Int = 0,
    val audioPrice: Int = 0,
    val videoPrice: Int = 0,
    val msgRoseCountList: List<Int>? = null,
    val audioPriceList: List<Int>? = null,
    val videoPriceList: List<Int>? = null,
    val rule: String? = null
) : Serializable
