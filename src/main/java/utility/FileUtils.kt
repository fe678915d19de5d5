/*
 * Path helpers for the log upload: join puts a child path under a parent directory.
 */
package utility

import java.io.File

object FileUtils {
    @JvmStatic
    fun join(parent: String, child: String): String = File(parent, child).path
}
