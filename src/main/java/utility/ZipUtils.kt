/*
 * Packs files and whole directories into one zip archive; entries keep their path below the
 * packed file's parent, so each directory stays a folder in the archive.
 */
package utility

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtils {
    /** Zips every path of [paths] into [zipPath]; false when writing the archive failed. */
    @JvmStatic
    fun zip(paths: List<String>, zipPath: String): Boolean = try {
        ZipOutputStream(FileOutputStream(zipPath)).use { out ->
            paths.map(::File).forEach { root ->
                root.walkTopDown().filter { it.isFile && it.absolutePath != File(zipPath).absolutePath }.forEach { file ->
                    out.putNextEntry(ZipEntry(file.relativeTo(root.parentFile ?: root).path))
                    file.inputStream().use { it.copyTo(out) }
                    out.closeEntry()
                }
            }
        }
        true
    } catch (e: Exception) {
        false
    }
}
