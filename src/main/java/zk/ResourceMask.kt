/*
 * A mask drawn from one image: a file, an asset, a drawable resource or a URL, tried in that order.
 * generateBitmap decodes it (null when none is given or it cannot be read); generateFile writes the
 * bitmap as a PNG into the cache folder and returns that file.
 */
package zk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.daltavia.core.rtc.RtcService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

open class ResourceMask(
    private val filePath: String = "",
    private val assetPath: String = "",
    private val resId: Int = 0,
    private val url: String = ""
) : BaseMask() {

    fun assetPath(): String = assetPath

    override suspend fun generateFile(): File = withContext(Dispatchers.IO) {
        val file = File(RtcService.getContext().cacheDir, "mask_${System.identityHashCode(this@ResourceMask)}.png")
        generateBitmap()?.let { bitmap -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        file
    }

    open suspend fun generateBitmap(): Bitmap? = withContext(Dispatchers.IO) {
        val context = RtcService.getContext()
        try {
            when {
                filePath.isNotEmpty() && File(filePath).exists() -> BitmapFactory.decodeFile(filePath)
                assetPath.isNotEmpty() -> context.assets.open(assetPath).use { BitmapFactory.decodeStream(it) }
                resId != 0 -> BitmapFactory.decodeResource(context.resources, resId)
                url.isNotEmpty() -> za.ImageLoader.loadImage(context, url, size.first, size.second, false)
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }
}
