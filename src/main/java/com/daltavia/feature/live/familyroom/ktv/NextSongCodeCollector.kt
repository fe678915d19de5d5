/*
 * On every next-song code, including null, logs and reports it with the fragment's current KTV
 * state, player state and playing song. It then re-requests the playing song and the selected-list
 * count. The code itself is only logged and reported; neither request receives it.
 */
package com.daltavia.feature.live.familyroom.ktv

import kotlinx.coroutines.flow.FlowCollector
import report.CharteredRoomAliLog

/**
 * 收集下一首歌的 songCode，变化时刷新播放歌曲和已点数量
 */
class NextSongCodeCollector(private val fragment: FamilyKtvFragment) :
    FlowCollector<String?> {
    override suspend fun emit(nextSongCode: String?) {
        LogUtils.getLogger().v(
            fragment.TAG,
            "nextSongCode = $nextSongCode"
        )
        // 上报
        CharteredRoomAliLog.reportNextSongCode(
            roomId = fragment.liveRoomViewModel.liveRoom?.roomId?.toString(),
            ktvState = fragment.mKtvState.name,
            playState = fragment.mPlayerState.name,
            playingSong = fragment.mPlayingKtvSong,
            nextSongCode = nextSongCode
        )
        // 下一首歌的 songCode 变化时，重新请求播放歌曲
        fragment.requestPlayingSong("next_song")

        fragment.requestSelectedListCount()
    }
}
