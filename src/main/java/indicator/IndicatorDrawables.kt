/*
 * The dots under a photo pager (the QianYu member page): the drawable of the current photo's dot
 * and of the others.
 */
package indicator

import me.daltavia.R

object IndicatorDrawables {
    val selected: Int = R.drawable.galtenix_md_dot_selected
    val normal: Int = R.drawable.galtenix_md_dot_normal
}
