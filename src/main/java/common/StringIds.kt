/*
 * Texts of the moment comment rows: the title that counts the comments.
 */
package common

import me.daltavia.R

object StringIds {
    @JvmField val comment_count_format = R.string.comment_count_format
}
