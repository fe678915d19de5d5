/*
 * Reads an LRC lyric file: parse collects each "[mm:ss.xx]text" line by its start (a line may carry
 * several time tags), build turns them into LyricsInfo lines in time order under the set title;
 * a file without timed lines builds null.
 */
package lyric

import com.daltavia.ui.live.base.model.LyricsInfo
import java.io.File
import java.util.TreeMap

class LyricsInfoBuilder {
    var title: String? = null

    fun parse(file: File): TreeMap<Int, String> {
        val lines = TreeMap<Int, String>()
        file.forEachLine(Charsets.UTF_8) { raw ->
            val tags = TIME_TAG.findAll(raw).toList()
            if (tags.isEmpty()) return@forEachLine
            val text = raw.substring(tags.last().range.last + 1).trim()
            tags.forEach { tag ->
                val (min, sec, frac) = tag.destructured
                val fracMs = if (frac.isEmpty()) 0 else frac.padEnd(3, '0').take(3).toInt()
                lines[min.toInt() * 60_000 + sec.toInt() * 1000 + fracMs] = text
            }
        }
        return lines
    }

    fun build(lines: TreeMap<Int, String>): LyricsInfo? {
        if (lines.isEmpty()) return null
        return LyricsInfo().also { info ->
            info.title = title
            info.lyricsType = LyricsInfo.LRC_TYPE
            lines.forEach { (start, text) -> info.lines.add(LyricsInfo.Line(start, text)) }
        }
    }

    companion object {
        private val TIME_TAG = Regex("""\[(\d+):(\d{1,2})(?:[.:](\d{1,3}))?]""")
    }
}
