/*
 * File removal helpers; each ignores a missing file.
 */
package com.daltavia.utils

import java.io.File

object FileUtils {
    @JvmStatic
    fun deleteFile(file: File?): Boolean {
        if (file == null || !file.exists()) return false
        return if (file.isDirectory) file.deleteRecursively() else file.delete()
    }

    @JvmStatic
    fun deleteFile(path: String?): Boolean = deleteByPath(path)

    /**
     * The file name a URL names, without query, folders or extension ("https://h/a/b.mp3?x=1" gives
     * "b"); "" when the URL names none.
     */
    @JvmStatic
    fun getFileNameFromUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val path = url.substringBefore('#').substringBefore('?')
        val name = path.substringAfterLast('/')
        return if (name.contains('.')) name.substringBeforeLast('.') else name
    }

    @JvmStatic
    fun deleteByPath(path: String?): Boolean = if (path.isNullOrEmpty()) false else deleteFile(File(path))

    /** The size of the file at path for a log line ("12.3KB", "1.5MB"; "0B" when there is none). */
    @JvmStatic
    fun formatSize(path: String?): String {
        val bytes = path?.let { File(it).length() } ?: 0L
        return when {
            bytes >= 1024 * 1024 -> String.format(java.util.Locale.US, "%.1fMB", bytes / 1048576.0)
            bytes >= 1024 -> String.format(java.util.Locale.US, "%.1fKB", bytes / 1024.0)
            else -> "${bytes}B"
        }
    }

    @JvmStatic
    fun removeFile(path: String?): Boolean = deleteByPath(path)
}
