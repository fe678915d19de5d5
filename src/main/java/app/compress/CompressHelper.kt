/*
 * Runs a compression task on the caller's thread: both entry points log the task, call its
 * compress method and return its result string, letting IO or URI exceptions propagate unchanged.
 */
package app.compress

import compresslog.CompressLogger
import java.io.IOException
import java.net.URISyntaxException

object CompressHelper {
    private val TAG = CompressHelper::class.java.simpleName

    @JvmStatic
    @Throws(IOException::class, URISyntaxException::class)
    fun compress(compressTask: CompressTask): String {
        return compressWithProgress(compressTask)
    }

    @JvmStatic
    @Throws(IOException::class, URISyntaxException::class)
    fun compressWithProgress(compressTask: CompressTask, progressListener: ((Float) -> Unit)? = null): String {
        CompressLogger.getLogger().i(TAG, "compress :: task = $compressTask")
        return compressTask.compress(progressListener)
    }
}
