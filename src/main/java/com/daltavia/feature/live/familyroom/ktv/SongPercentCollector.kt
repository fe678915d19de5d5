/*
 * Turns preload percentages into feedback. Zero or below counts as a failed download: a toast is
 * shown and the next song is requested. Any higher value updates the preload label.
 */
package com.daltavia.feature.live.familyroom.ktv

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import com.obrovan.core.common.utils.ToastUtil
import ktv.KtvPreloadPercent

/**
 * 收集歌曲预加载进度并显示
 */
class SongPercentCollector(private val fragment: FamilyKtvFragment) :
    FlowCollector<KtvPreloadPercent> {
    override suspend fun emit(it: KtvPreloadPercent) {
        LogUtils.getLogger().v(
            fragment.TAG,
            "percent -> $it"
        )
        if (it.percent <= 0) {
            ToastUtil.show(
                "歌曲下载失败"
            )
            // 下载失败，自动切到下一首歌
            fragment.requestPlayNextSong(
                "preload_error"
            )
        } else {
            fragment.mBinding.tvPreloadPercent.setText(
                "即将开始:" + it.percent + "%"
            )
            // 延时消失
            if (it.percent >= 99) {
                // For 99 or 100 the label stays for 100 ms and is then cleared; the delay suspends
                // this emit, so the next value is handled afterward.
                delay(
                    100
                )
                fragment.mBinding.tvPreloadPercent.setText(
                    ""
                )
            }
        }
    }
}
