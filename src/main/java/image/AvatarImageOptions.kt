/*
 * Glide options for a member's avatar: cropped to a circle.
 */
package image

import com.bumptech.glide.request.RequestOptions

object AvatarImageOptions {
    @JvmStatic
    fun avatarOptions(): RequestOptions = RequestOptions.circleCropTransform()
}
