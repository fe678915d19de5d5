/*
 * Where PlayLink games live on disk: downloaded zips under <root>/downloads, each version
 * extracted to <root>/games/<gameId>/<versionPath>_<versionCode>. Unzips with progress, refuses
 * entries that would leave the target folder, and removes older versions after an update.
 */
package com.telnolio.playlink.storage

import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.GamePackage
import java.io.File
import java.util.zip.ZipFile

class StorageManager(private val root: File, private val minFreeBytes: Long = 50L * 1024 * 1024) {

    private val downloads get() = File(root, "downloads").apply { mkdirs() }
    private fun gameRoot(gameId: String) = File(File(root, "games"), gameId)

    fun getDownloadFile(fileName: String): File = File(downloads, fileName)

    fun getGameDirectory(gamePackage: GamePackage): File =
        File(gameRoot(gamePackage.gameId), "${gamePackage.versionPath}_${gamePackage.versionCode}")

    fun hasEnoughSpace(): Boolean = root.apply { mkdirs() }.usableSpace >= minFreeBytes

    /** True when another version of the game is already installed. */
    fun isUpdateDownload(gamePackage: GamePackage): Boolean {
        val current = getGameDirectory(gamePackage).name
        return gameRoot(gamePackage.gameId).listFiles()?.any { it.isDirectory && it.name != current } == true
    }

    /** Unzips [zipFile] into [targetDir], reporting progress 0..100 by entries. */
    fun extractZip(zipFile: File, targetDir: File, onProgress: (Int) -> Unit) {
        targetDir.mkdirs()
        val base = targetDir.canonicalPath + File.separator
        ZipFile(zipFile).use { zip ->
            val entries = zip.entries().toList()
            entries.forEachIndexed { index, entry ->
                val out = File(targetDir, entry.name)
                if (!out.canonicalPath.startsWith(base)) throw PlayLinkException("Bad zip entry: ${entry.name}")
                if (entry.isDirectory) out.mkdirs()
                else {
                    out.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input -> out.outputStream().use { input.copyTo(it) } }
                }
                onProgress((index + 1) * 100 / entries.size)
            }
        }
    }

    /** Checks the extracted game has its entry page. */
    fun prepareGameDirectory(gamePackage: GamePackage) {
        val dir = getGameDirectory(gamePackage)
        if (!File(dir, "index.html").exists()) throw PlayLinkException("index.html missing in ${dir.absolutePath}")
    }

    /** Deletes every other installed version; returns how many were removed. */
    fun removeOldVersions(gamePackage: GamePackage): Int {
        val current = getGameDirectory(gamePackage).name
        val old = gameRoot(gamePackage.gameId).listFiles()?.filter { it.isDirectory && it.name != current }.orEmpty()
        return old.count { it.deleteRecursively() }
    }
}
