/*
 * The app's own directories on external storage (app-specific, falling back to internal storage).
 */
package storage

import android.content.Context
import java.io.File

object StorageUtils {
    @JvmStatic
    fun getDir(context: Context, name: String): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, name)
}
