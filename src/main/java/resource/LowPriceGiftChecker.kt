/*
 * Local copies of the effect resources (sounds, animations) that the app downloads into its files
 * folder under "resources": the path of one by its file name.
 */
package resource

import com.obrovan.core.common.utils.AppContextHolder
import java.io.File

object LowPriceGiftChecker {
    /** The file's path when it has been downloaded, else "". */
    fun getResourcePath(name: String): String {
        val file = File(File(AppContextHolder.get().filesDir, "resources"), name)
        return if (file.isFile) file.path else ""
    }

    /** The local file of an animation (SVGA) by its file name, whether or not it is downloaded yet. */
    fun getSvgaPath(name: String): File = File(File(AppContextHolder.get().filesDir, "resources"), name)
}
