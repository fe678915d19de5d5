package com.daltavia.feature.live.partyroom

/**
 * Feeds background theme data to a BackgroundThemeSink for this fragment.
 */
suspend fun LivePartyRoomFragment.collectBackgroundTheme() {
    viewModel.backgroundThemeFlow.collect(BackgroundThemeSink(this))
}
