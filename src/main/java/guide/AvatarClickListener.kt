/*
 * Tap on an avatar of the guide banner's strip.
 */
package guide

fun interface AvatarClickListener {
    fun onAvatarClick(item: VestTopAvatarItem)
}
