package song.event

import base.BaseHost

/**
 * 选歌事件
 */
internal data class SelectedSongNumberEvent(val selectedNumber: Int) : BaseHost()
