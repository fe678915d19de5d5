package song.event

import eventbus.BaseHost

/**
 * 选歌事件
 */
internal data class SelectedSongNumberEvent(val selectedNumber: Int) : BaseHost()
