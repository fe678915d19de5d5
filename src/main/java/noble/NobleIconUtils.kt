/*
 * Maps a member's noble (paid rank) name to the static badge drawn beside the profile name: any
 * noble gets the badge, no noble (an empty name) gets 0, which hides it.
 */
package noble

import me.daltavia.R

object NobleIconUtils {
    fun getNobleIcon(nobleName: String?): Int =
        if (nobleName.isNullOrBlank()) 0 else R.drawable.noble_icon_badge
}
