/*
 * Dimension resources of the room chat's picture rows: a picture's box and its corner radius.
 */
package res

import me.daltavia.R

object DimenRes {
    val imageWidth = R.dimen.live_chat_image_width
    val imageHeight = R.dimen.live_chat_image_height
    val imageRadius = R.dimen.live_chat_image_radius
}
