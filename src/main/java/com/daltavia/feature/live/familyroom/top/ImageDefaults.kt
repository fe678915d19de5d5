/*
 * Default images of the family room top bar.
 */
package com.daltavia.feature.live.familyroom.top

import me.daltavia.R

object ImageDefaults {
    /** Shown while a member's avatar loads and when it fails. */
    val avatar: Int get() = R.drawable.img_default_avatar
}
