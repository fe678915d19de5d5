/*
 * Margins of the moment comment rows: a first-level comment's start margin and a reply's.
 */
package common

import me.daltavia.R

object MarginDimens {
    @JvmField val one_level_length = R.dimen.one_level_length
    @JvmField val default_content_margin = R.dimen.default_content_margin
}
