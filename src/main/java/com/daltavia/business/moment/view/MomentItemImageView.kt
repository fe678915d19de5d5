/*
 * One tile of a moment's picture grid: shows the picture cropped to the tile.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.daltavia.feature.moment.common.bean.MomentImage
import imageloader.loadImage

class MomentItemImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    /** The picture last bound. */
    var image: MomentImage? = null
        private set

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun bindData(image: MomentImage) {
        this.image = image
        loadImage(image.url)
    }
}
