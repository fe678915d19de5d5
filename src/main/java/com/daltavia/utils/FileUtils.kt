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
    fun deleteByPath(path: String?): Boolean = if (path.isNullOrEmpty()) false else deleteFile(File(path))

    @JvmStatic
    fun removeFile(path: String?): Boolean = deleteByPath(path)
}
