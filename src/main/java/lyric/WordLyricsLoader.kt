/*
 * Reads a ZRC (word by word) lyric file: each line "[start,duration]" is followed by its words, each
 * behind a "<offset,duration,0>" tag. The loader keeps the line's start and its words' text, under
 * the set title; a file without timed lines gives null.
 */
package lyric

import com.daltavia.ui.live.base.model.LyricsInfo
import java.io.File

class WordLyricsLoader {
    var title: String? = null

    fun parse(file: File): LyricsInfo? {
        val info = LyricsInfo()
        info.title = title
        info.lyricsType = LyricsInfo.ZRC_TYPE
        file.forEachLine(Charsets.UTF_8) { raw ->
            val line = LINE_TAG.find(raw) ?: return@forEachLine
            val text = WORD_TAG.replace(raw.substring(line.range.last + 1), "").trim()
            info.lines.add(LyricsInfo.Line(line.groupValues[1].toInt(), text))
        }
        if (info.lines.isEmpty()) return null
        info.lines.sortBy { it.startMs }
        return info
    }

    companion object {
        private val LINE_TAG = Regex("""^\s*\[(\d+),(\d+)]""")
        private val WORD_TAG = Regex("""<\d+,\d+,\d+>""")
    }
}
