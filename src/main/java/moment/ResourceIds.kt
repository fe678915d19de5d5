/*
 * The constraint sets of the vest moment image block, one layout per image count (one to four,
 * and five or more).
 */
package moment

import me.daltavia.R

object ResourceIds {
    val ONE_IMAGE = R.layout.vest_app_image_one
    val TWO_IMAGES = R.layout.vest_app_image_two
    val THREE_IMAGES = R.layout.vest_app_image_three
    val FOUR_IMAGES = R.layout.vest_app_image_four
    val MORE_IMAGES = R.layout.vest_app_image_more
}
