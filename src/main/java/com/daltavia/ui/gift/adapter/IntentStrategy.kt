/*
 * Hears which gift of a gift list (ReturnGiftWinAdapter) is selected.
 */
package com.daltavia.ui.gift.adapter

import com.daltavia.ui.gift.bean.Gift

interface IntentStrategy {
    fun onGiftSelected(gift: Gift?)
}
