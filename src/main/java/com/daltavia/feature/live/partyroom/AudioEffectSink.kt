/*
 * Sets up the audio room's background sound effect from the mic style in room extension data.
 */
package com.daltavia.feature.live.partyroom

import kotlinx.coroutines.flow.FlowCollector
import com.obrovan.core.liveroom.repo.datasource.server.response.VideoRoomBaseExtendBean

class AudioEffectSink(private val fragment: LivePartyRoomFragment) : FlowCollector<VideoRoomBaseExtendBean> {
    override suspend fun emit(value: VideoRoomBaseExtendBean) {
        onVideoRoomExtend(value)
    }

    private suspend fun onVideoRoomExtend(bean: VideoRoomBaseExtendBean) {
        // Checked on every emission; once the fragment's flag is true, later beans are ignored.
        // This sink never writes the flag.
        if (!fragment.mInitedAudioEffectBg) {
            //初始化音频直播间背景音效
            fragment.handleAudioBackgroundEffect(bean.mic_style)
        }
    }
}
