/*
 * Composes an avatar card bitmap. It starts from the parent's resource image, or from a dark solid
 * fill when that yields none, and optionally reframes it to an aspect ratio. It then draws a teal
 * disc and the loaded avatar near the top center. The result is a new bitmap and the source base
 * is recycled. Any exception is logged and returns null.
 */
package zk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import com.daltavia.core.rtc.RtcService
import ok.logger
import za.ImageLoader

class AvatarMask(
    val avatarUrl: String, filePath: String = "", assetPath: String = "",
    resId: Int = 0, url: String = "", val ratio: Float = 0f
) : ResourceMask(filePath, assetPath, resId, url) {

    private val tag = AvatarMask::class.java.simpleName

    override suspend fun generateFile() = super.generateFile()

    override suspend fun generateBitmap(): Bitmap? {
        return try {
            var base = super.generateBitmap()

            // 无底图时绘制纯色底图
            if (base == null) {
                // The fallback uses the current size pair set through setSize.
                base = Bitmap.createBitmap(size.first, size.second, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(base)
                val paint = Paint()
                paint.color = Color.parseColor("#303030")
                paint.style = Paint.Style.FILL
                canvas.drawRect(Rect(0, 0, canvas.width, canvas.height), paint)
            }

            logger.v(tag, "generateBitmap :: bitmap size = ${base!!.width} x ${base.height}")

            val avatarBitmap =  ImageLoader.loadImage(RtcService.getContext(), avatarUrl, 0, 0, true)

            val baseWidth = base.width
            val baseHeight = base.height
            var newBaseWidth = baseWidth
            var newBaseHeight = baseHeight

            // Ratio is width over height, and zero keeps the base dimensions. Example: for a
            // 720x1280 base, ratio 1.0 exceeds 0.5625, so the height becomes 720 and the canvas is
            // 720x720.
            if (ratio > 0) {
                if (ratio > baseWidth / baseHeight.toFloat()) {
                    // 基于宽度
                    newBaseHeight = (baseWidth / ratio).toInt()
                } else {
                    // 基于高
                    newBaseWidth = (ratio * baseHeight).toInt()
                }
            }
            val baseBitmap = Bitmap.createBitmap(newBaseWidth, newBaseHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(baseBitmap)


            // Negative offsets center the base on the smaller canvas. A 720x1280 base on a 720x720
            // canvas is drawn at y -280, which crops 280 pixels from the top and the bottom.
            canvas.drawBitmap(base, (newBaseWidth - baseWidth) / 2f, (newBaseHeight - baseHeight) / 2f, Paint())


            // Paint
            val paint = Paint()

            // center
            val center = Point(newBaseWidth / 2, newBaseHeight * 96 / 248)

            // radius
            val avatarRadius = if (newBaseWidth > newBaseHeight) newBaseHeight * 50f / 224 else newBaseWidth * 50f / 207

            // The outer radius is 10% larger than the avatar radius, which leaves a visible ring.
            // For a 720x720 canvas the radii are about 173.9 and 191.3, centered at y 278
            // (720*96/248 with integer division).
            val avatarRadius2 = if (newBaseWidth > newBaseHeight) newBaseHeight * 55f / 224 else newBaseWidth * 55f / 207

            // position
            val top = (center.y - avatarRadius).toInt()
            val left = (center.x - avatarRadius).toInt()
            val bottom = (center.y + avatarRadius).toInt()
            val right = (center.x + avatarRadius).toInt()

            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#FF50E3C2")
            canvas.drawCircle(center.x.toFloat(), center.y.toFloat(), avatarRadius2, paint)

            if (avatarBitmap != null) {

                logger.v(
                    tag, "getBitmap :: baseBitmap = ${base.width} x ${base.height}, " +
                            "baseSize = $newBaseWidth x $newBaseHeight, " +
                            "avatarSize = ${avatarBitmap.width} x ${avatarBitmap.height}, avatarRadius = $avatarRadius, " +
                            "lef = $left, top = $top"
                )

                // The whole avatar is scaled into the square that bounds the inner circle and
                // drawn over the disc.
                canvas.drawBitmap(
                    avatarBitmap, Rect(0, 0, avatarBitmap.width, avatarBitmap.height),
                    Rect(left, top, right, bottom), Paint()
                )
            }

            // The base is recycled only after its pixels have been copied onto baseBitmap.
            base.recycle()
            baseBitmap
        } catch (e: Exception) {
            logger.error(tag, e, "getBitmap :: error")
            null
        }
    }

    override fun toString(): String = "AvatarMask(avatarUrl=$avatarUrl,assetPath=${assetPath()})"
}
