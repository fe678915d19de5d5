/*
 * Loads a picture into an ImageView through Glide: cropped to fill (centerCrop or CENTER_CROP) or
 * fitted (FIT_CENTER), with its corners rounded by roundingRadius pixels (0: square).
 */
package image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.graphics.Bitmap

object ImageLoadUtils {
    @JvmStatic
    fun loadImage(
        imageView: ImageView,
        url: String?,
        centerCrop: Boolean = false,
        roundingRadius: Int = 0,
        scaleType: ImageScaleType? = null
    ) {
        val transforms = ArrayList<Transformation<Bitmap>>()
        when {
            scaleType == ImageScaleType.FIT_CENTER -> transforms.add(FitCenter())
            centerCrop || scaleType == ImageScaleType.CENTER_CROP -> transforms.add(CenterCrop())
        }
        if (roundingRadius > 0) transforms.add(RoundedCorners(roundingRadius))
        var request = Glide.with(imageView).load(url)
        if (transforms.isNotEmpty()) request = request.transform(*transforms.toTypedArray())
        request.into(imageView)
    }
}
