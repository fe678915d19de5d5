/*
 * Image file helpers of the photo upload screen: make the folder of a target file, write a JPEG
 * copy of an image at a given quality, and turn a picked content URI into a readable file path.
 */
package com.daltavia.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

object ImageUtils {

    /** Creates the folder that will hold [filePath] (the path names a file, not a folder). */
    @JvmStatic
    fun createDirectory(filePath: String) {
        File(filePath).parentFile?.takeIf { !it.exists() }?.mkdirs()
    }

    /**
     * Decodes [srcPath] and writes it as a JPEG of [quality] (0-100) to [destPath]; returns the
     * written file. The context is not needed and may be null.
     */
    @JvmStatic
    fun compressImage(context: Context?, srcPath: String?, destPath: String, quality: Int): File {
        val bitmap = BitmapFactory.decodeFile(srcPath) ?: throw IllegalArgumentException("cannot decode $srcPath")
        val file = File(destPath)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality.coerceIn(0, 100), it) }
        bitmap.recycle()
        return file
    }

    /**
     * The file path behind [uri]: the media store's data column when it has one, else a copy of the
     * content in the app's cache folder.
     */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String {
        if (uri.scheme == null || uri.scheme == "file") return uri.path ?: ""
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && cursor.moveToFirst()) {
                    cursor.getString(index)?.takeIf { it.isNotEmpty() && File(it).canRead() }?.let { return it }
                }
            }
        } catch (e: Exception) {
        }
        val copy = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(copy).use { input.copyTo(it) }
        }
        return copy.absolutePath
    }
}
