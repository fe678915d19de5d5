/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * where a song's cached files lie (under the app's cache dir, set by initialize), how long a
 * fetched file stays valid and the scope its background work runs in.
 */
package io.agora.mccex

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CachePaths {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    var cacheDir: File? = null

    /** Lifetime of a fetched song's url token, and so of its files. */
    @Volatile
    var tokenExpireSeconds: Long = 900L

    private fun path(name: String): String = cacheDir?.let { File(it, name).path } ?: ""

    fun songFilePath(songCode: Long, mediaType: Int): String = path("${songCode}_$mediaType.mp3")

    fun lyricFilePath(songCode: Long): String = path("$songCode.krc")

    fun pitchFilePath(songCode: Long): String = path("$songCode.pitch")

    fun offsetFilePath(songCode: Long): String = path("$songCode.offset")

    fun scoreFilePath(songCode: Long): String = path("$songCode.score")
}
