/*
 * A price tab's label and whether that tab is checked.
 */
package com.daltavia.ui.pay.bean

data class FirstPayPriceTabBean(
    val text: String,
    val checked: Boolean,
)
