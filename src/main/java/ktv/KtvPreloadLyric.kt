/*
 * Preload result for a song: lyric and pitch paths, song begin/end offsets and lyric offset.
 */
package ktv

data class KtvPreloadLyric(
        val songCode: Long,
        val lyricPath: String,
        val pitchPath: String,
        val songOffsetBegin: Int,
        val songOffsetEnd: Int,
        val lyricOffset: Int
)
