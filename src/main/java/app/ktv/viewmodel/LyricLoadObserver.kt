/*
 * Logs each preloaded lyric event, then passes it unchanged to the flow read as the next song.
 */
package app.ktv.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ktv.KtvPreloadLyric
import com.daltavia.feature.live.familyroom.ktv.KtvLog

class LyricLoadObserver(val viewModel: FamilyKtvViewModel) : FlowCollector<KtvPreloadLyric> {
    override suspend fun emit(value: KtvPreloadLyric) {
        KtvLog.getLogger().v(viewModel.tag, "onLoadLyric :: viewModel")
        viewModel.nextSong.emit(value)
    }
}
