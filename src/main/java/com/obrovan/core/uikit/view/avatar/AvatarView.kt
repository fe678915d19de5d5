/*
 * Round member avatar: the picture in an inner image view, plus the wreath and medal suit that its
 * UikitAvatarView base wears. Stage seats and room cards place it by class name.
 */
package com.obrovan.core.uikit.view.avatar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import image.ImageLoader

class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    UikitAvatarView(context, attrs, defStyleAttr) {

    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    /** The avatar URL last shown. */
    var avatarUrl: String? = null
        private set

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows the avatar at [url] as a circle; [enabled] says whether the avatar takes taps. */
    fun setAvatar(url: String?, enabled: Boolean) {
        avatarUrl = url
        isEnabled = enabled
        ImageLoader.load(image, url, true)
    }

    fun loadAvatar(url: String?) = setAvatar(url, true)

    /** Shows the avatar at [url] with rounded corners of [radius] pixels instead of a circle. */
    fun setCornerAvatar(url: String?, enabled: Boolean, radius: Int) {
        avatarUrl = url
        isEnabled = enabled
        ImageLoader.loadUrl(image, url, cornerRadius = radius)
    }
}
