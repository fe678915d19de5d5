/*
 * Checks each preloaded lyric result for both a lyric path and a pitch path before anything is
 * loaded. A result missing both shows two toasts, one for each path, and is neither reported nor
 * loaded. Only a complete result reaches the report and the fragment's lyric loader.
 */
package com.daltavia.feature.live.familyroom.ktv

import android.text.TextUtils
import com.obrovan.core.common.utils.ToastUtil
import kotlinx.coroutines.flow.FlowCollector
import ktv.KtvPreloadLyric
import report.CharteredRoomAliLog

/**
 * 收集歌词和音节文件，二者都有时加载歌词，否则提示缺失
 */
class LyricCollector(private val fragment: FamilyKtvFragment) :
    FlowCollector<KtvPreloadLyric> {
    override suspend fun emit(it: KtvPreloadLyric) {
        LogUtils.getLogger().v(
            fragment.TAG,
            "lyric = $it"
        )

        // TextUtils.isEmpty is true for null as well as for an empty string, so a null path counts
        // as missing.
        if (TextUtils.isEmpty(it.lyricPath) || TextUtils.isEmpty(it.pitchPath)) {
            if (TextUtils.isEmpty(it.lyricPath)) {
                ToastUtil.show(
                    "该歌曲无歌词数据"
                )
            }
            if (TextUtils.isEmpty(it.pitchPath)) {
                ToastUtil.show(
                    "该歌曲无音节数据"
                )
            }
        } else {
            // 上报
            CharteredRoomAliLog.reportLyric(
                fragment.liveRoomViewModel.liveRoom?.roomId?.toString(),
                ktvSongCode = it.songCode.toString(),
                lyricUrl = it.lyricPath,
                pitchFile = it.pitchPath,
                fragment.mKtvState.name,
                player = fragment.mPlayerState.name,
                playingSong = fragment.mPlayingKtvSong
            )
            // Gets the whole result, not just the paths; the report is sent first, so it goes out
            // before loading starts.
            fragment.loadPlayingKtvSongLyric(
                it
            )
        }
    }
}
