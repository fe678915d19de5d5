/*
 * Compresses several image files given as one comma-separated input; returns the new paths,
 * comma-separated in the same order, reporting progress after each file.
 */
package compresstask

import android.content.Context
import java.io.IOException

class BatchCompressTask(context: Context) : DefaultCompressTask(context) {
    override fun compress(progressListener: ((Float) -> Unit)?): String {
        val paths = input?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: throw IOException("no input")
        return paths.mapIndexed { i, p ->
            compressOne(p).also { progressListener?.invoke((i + 1f) / paths.size) }
        }.joinToString(",")
    }
}
