/*
 * Where the effect items (sticker bundles) a room's beauty processor loads are kept on the device:
 * the app's files folder effect/, as the camera processors read their bundles.
 */
package gift

import app.delegate.AppDelegate
import java.io.File

object GiftSession {
    /** The path of the effect file named [name] (for example first_effect.bd). */
    @JvmStatic
    fun getEffectFilePath(name: String): String =
        File(AppDelegate.getApplicationContext().filesDir, "effect/$name").path

    /** The path of the effect file named [name] when it is on the device, else "". */
    @JvmStatic
    fun getLocalPath(name: String): String =
        getEffectFilePath(name).takeIf { File(it).length() > 0 } ?: ""
}
