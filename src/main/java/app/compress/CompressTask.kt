/*
 * Base for compression jobs that produce a result string and can report Float progress; the
 * companion factory builds the default or batch subtype and hands the input, even null, to
 * setInput before returning it.
 */
package app.compress

import android.content.Context
import compresstask.BatchCompressTask
import compresstask.DefaultCompressTask
import java.io.IOException
import java.net.URISyntaxException

abstract class CompressTask(
    val context: Context
) {

    @Throws(IOException::class, URISyntaxException::class)
    abstract fun compress(progressListener: ((Float) -> Unit)?): String

    companion object Factory {
        @JvmStatic
        fun createTask(context: Context, input: String?): DefaultCompressTask {
            return DefaultCompressTask(context).apply {
                setInput(input)
            }
        }

        fun createBatchTask(context: Context, input: String?): BatchCompressTask {
            return BatchCompressTask(context).apply {
                setInput(input)
            }
        }
    }
}
