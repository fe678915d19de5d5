/*
 * Finds the music files on the device's shared storage for the music dialog: walks the storage
 * (hidden folders and Android/ left out, a few levels deep) and lists each audio file as a Song
 * named by its file, with its path as url, ordered by name. Formats the RTC engine can't mix are
 * listed as unsupported. Null when the storage is not mounted.
 */
package Oq

import android.content.Context
import android.os.Environment
import com.daltavia.ui.live.group.model.Song
import java.io.File

object MusicScanner {
    private val SUPPORTED = setOf("mp3", "aac", "m4a", "wav", "ogg", "flac", "3gp")
    private val UNSUPPORTED = setOf("wma", "ape", "amr", "mid", "midi")
    private const val MAX_DEPTH = 4

    @JvmStatic
    fun getMusicData(context: Context): List<Song>? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
        val songs = ArrayList<Song>()
        collect(Environment.getExternalStorageDirectory(), 0, songs)
        return songs.sortedBy { it.name }
    }

    private fun collect(dir: File, depth: Int, songs: MutableList<Song>) {
        dir.listFiles()?.forEach { file ->
            if (file.isHidden) return@forEach
            if (file.isDirectory) {
                if (depth < MAX_DEPTH && !(depth == 0 && file.name == "Android")) collect(file, depth + 1, songs)
                return@forEach
            }
            val ext = file.extension.lowercase()
            if (file.length() > 0 && (ext in SUPPORTED || ext in UNSUPPORTED)) {
                songs.add(Song().apply {
                    name = file.nameWithoutExtension
                    url = file.absolutePath
                    isUnsupportedMusic = ext in UNSUPPORTED
                })
            }
        }
    }
}
