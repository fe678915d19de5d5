/*
 * Loads a native library by name for a library that asks its host to do the loading.
 */
package q7

import android.content.Context

object LogUtil {

    @JvmStatic
    fun loadLibrary(context: Context, libraryName: String) {
        System.loadLibrary(libraryName)
    }
}
