/*
 * The six guide images of the home tab's guide row, in row order: live video, the second to fifth
 * entries and VIP.
 */
package res

import me.daltavia.R

object GuideImages {
    val guideImage1 = R.drawable.ic_guide_live_video
    val guideImage2 = R.drawable.ic_guide_second
    val guideImage3 = R.drawable.ic_guide_third
    val guideImage4 = R.drawable.ic_guide_fourth
    val guideImage5 = R.drawable.ic_guide_fifth
    val guideImage6 = R.drawable.ic_guide_vip
}
