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

    @JvmStatic
    fun removeFile(path: String?): Boolean = deleteByPath(path)
}
