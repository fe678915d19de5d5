/*
 * A song's lyrics as the group room's KTV panel shows them: the title, the kind of file they came
 * from (LRC line lyrics or ZRC word lyrics) and the lines in time order.
 */
package com.daltavia.ui.live.base.model

class LyricsInfo {
    var title: String? = null
    var lyricsType: Int = LRC_TYPE
    val lines: MutableList<Line> = ArrayList()

    /** One line: when it starts, in ms from the song's start, and its text. */
    class Line(val startMs: Int, val text: String)

    companion object {
        const val LRC_TYPE = 1
        const val ZRC_TYPE = 2
    }
}
