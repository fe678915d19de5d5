/*
 * Applies every background theme emission to the fragment's audio background effect.
 */
package com.daltavia.feature.live.partyroom

import kotlinx.coroutines.flow.FlowCollector
import com.obrovan.core.liveroom.repo.datasource.server.response.BackgroundThemeBean

class BackgroundThemeSink(private val fragment: LivePartyRoomFragment) : FlowCollector<BackgroundThemeBean> {
    override suspend fun emit(value: BackgroundThemeBean) {
       onBackgroundTheme(value)
    }

    private suspend fun onBackgroundTheme(bean: BackgroundThemeBean) {
        // Unlike AudioEffectSink, it passes the whole bean and has no initialised check, so every
        // emission is applied.
        fragment.handleAudioBackgroundEffect(bean)
    }
}
