/*
 * Layout ids of the moment list rows (empty comments, no-more footer, friend-moments entry).
 */
package common

import me.daltavia.R

object ResourceIds {
    @JvmField val EMPTY_COMMENT_LAYOUT = R.layout.empty_comment
    @JvmField val NO_MORE_DATA_LAYOUT = R.layout.no_more_data
    @JvmField val MOMENT_FRIEND_ENTRY_LAYOUT = R.layout.moment_friend_entry
}
