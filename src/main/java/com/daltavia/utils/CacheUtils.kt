/*
 * Clears a cache folder: every file below the path is deleted, the folder itself stays.
 */
package com.daltavia.utils

import java.io.File

object CacheUtils {
    @JvmStatic
    fun clear(path: String?) {
        if (path.isNullOrEmpty()) return
        File(path).listFiles()?.forEach { it.deleteRecursively() }
    }
}
