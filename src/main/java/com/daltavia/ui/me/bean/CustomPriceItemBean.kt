/*
 * One row of the price settings list: which price it sets (type), its title and the current value
 * shown as its description.
 */
package com.daltavia.ui.me.bean

import java.io.Serializable

data class CustomPriceItemBean(
    val type: Int = 0,
    val title: String? = null,
    val desc: String? = null
) : Serializable
