/*
 * Where obvilio games live on disk: zips under <root>/downloads, each version extracted to
 * <root>/games/<gameId>/<versionPath>. Unzipping and the checks are those of the PlayLink storage.
 */
package com.telnolio.core.game.obvilio.storage

import com.telnolio.core.game.obvilio.models.ObvilioGamePackage
import java.io.File

class StorageManager(private val root: File, minFreeBytes: Long = 50L * 1024 * 1024) {

    private val files = com.telnolio.playlink.storage.StorageManager(root, minFreeBytes)
    private fun gameRoot(gameId: String) = File(File(root, "games"), gameId)

    fun getDownloadFile(fileName: String): File = files.getDownloadFile(fileName)

    fun getGameDirectory(gamePackage: ObvilioGamePackage): File = File(gameRoot(gamePackage.gameId), gamePackage.versionPath)

    fun hasEnoughSpace(): Boolean = files.hasEnoughSpace()

    /** True when another version of the game is already installed. */
    fun isUpdateDownload(gamePackage: ObvilioGamePackage): Boolean =
        otherVersions(gamePackage).isNotEmpty()

    fun extractZip(zipFile: File, targetDir: File, onProgress: (Int) -> Unit) = files.extractZip(zipFile, targetDir, onProgress)

    /** Checks the extracted game has its entry page. */
    fun prepareGameDirectory(gamePackage: ObvilioGamePackage) {
        val dir = getGameDirectory(gamePackage)
        check(File(dir, "index.html").exists()) { "index.html missing in ${dir.absolutePath}" }
    }

    /** Deletes every other installed version; returns how many were removed. */
    fun deleteOldVersions(gamePackage: ObvilioGamePackage): Int = otherVersions(gamePackage).count { it.deleteRecursively() }

    private fun otherVersions(gamePackage: ObvilioGamePackage): List<File> {
        val current = getGameDirectory(gamePackage).name
        return gameRoot(gamePackage.gameId).listFiles()?.filter { it.isDirectory && it.name != current }.orEmpty()
    }
}
