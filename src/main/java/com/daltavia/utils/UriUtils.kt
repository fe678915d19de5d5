/*
 * Turns a picked picture's Uri into a file path: a file Uri gives its own path, a content Uri the
 * provider's _data column, or else a copy of its stream in the cache directory.
 */
package com.daltavia.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object UriUtils {

    @JvmStatic
    fun getFilePath(context: Context, uri: Uri?): String {
        uri ?: return ""
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path.orEmpty()
        runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    val path = c.getString(0)
                    if (!path.isNullOrEmpty() && File(path).exists()) return path
                }
            }
        }
        return runCatching {
            val copy = File(context.cacheDir, "uri_${System.currentTimeMillis()}")
            context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
            copy.path
        }.getOrDefault("")
    }
}
