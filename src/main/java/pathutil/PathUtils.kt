/*
 * Joins file path segments with the platform separator.
 */
package pathutil

import java.io.File

object PathUtils {

    /** Appends child to parent with one separator between them; a null or empty parent gives child. */
    @JvmStatic
    fun join(parent: String?, child: String): String {
        if (parent.isNullOrEmpty()) return child
        return parent.trimEnd(File.separatorChar) + File.separator + child.trimStart(File.separatorChar)
    }
}
