/*
 * Collects theme states from the reward view model and recolors the title bar's name, intimacy
 * text and back-arrow tint to match. Only the Status variant is handled; any other state leaves
 * the current colors unchanged.
 */
package com.daltavia.ui.message.detail.titlebar

import kotlinx.coroutines.flow.FlowCollector
import reward.RewardViewModel
import android.content.res.ColorStateList
import android.graphics.Color
import me.daltavia.R

class ThemeColorCollector(private val fragment: MessageTitleBarFragment) :
    FlowCollector<RewardViewModel.ThemeState> {

    override suspend fun emit(value: RewardViewModel.ThemeState) {
        updateTitleColors(value)
    }

    private suspend fun updateTitleColors(state: RewardViewModel.ThemeState) {
        // Without an attached context the color resources can't be read, so the emission is
        // dropped.
        val context = fragment.context ?: return
        if (state is RewardViewModel.ThemeState.Status) {
            // Dark mode with status 1 or 2 tints the title bar white
            if (state.isDarkMode && (state.status == 1 || state.status == 2)) {
                fragment.mBinding?.tvName?.setTextColor(Color.WHITE)
                fragment.mBinding?.tvIntimacy?.setTextColor(Color.WHITE)
                fragment.mBinding?.ivBack?.imageTintList = ColorStateList.valueOf(Color.WHITE)
                // Returning here skips the default colors set below.
                return
            }
            fragment.mBinding?.tvName?.setTextColor(context.resources.getColor(R.color.sbb))
            fragment.mBinding?.tvIntimacy?.setTextColor(context.resources.getColor(R.color.sk))
            fragment.mBinding?.ivBack?.imageTintList = null
        }
    }
}
