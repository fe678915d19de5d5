/*
 * Contract for the charm dialog: marking it shown, loading its state and loading custom price
 * data.
 */
package me.repo

import com.daltavia.ui.me.bean.CharmDialogUiState
import com.daltavia.ui.me.bean.CustomPriceData

interface CharmDialogRepo {

    suspend fun markShown()

    suspend fun getCharmDialogInfo(type: Int, popLevel: Int = 0): CharmDialogUiState?

    suspend fun getCustomPriceData() : CustomPriceData?
}
