/*
 * What the home tab hands a guide banner fragment: the entry listener, the avatars of the strip and
 * the avatar tap listener.
 */
package guide

interface VestTabHomeGuideBannerFragment {
    fun setListener(l: TopGuideListener)
    fun setTopAvatarList(list: List<VestTopAvatarItem>)
    fun setAvatarClickListener(l: AvatarClickListener?)
}
