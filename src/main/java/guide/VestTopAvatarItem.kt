/*
 * One avatar of the guide banner's rotating strip: the member and the avatar image.
 */
package guide

data class VestTopAvatarItem(
    val memberId: String?,
    val avatarUrl: String?,
)
