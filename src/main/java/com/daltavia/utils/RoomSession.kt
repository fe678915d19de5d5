/*
 * What a room's match animation puts into its avatar slot: the avatar image itself (its url), or
 * nothing when the member has no avatar.
 */
package com.daltavia.utils

object RoomSession {
    @JvmStatic
    fun getAvatarKey(avatarUrl: String?): String? = avatarUrl?.takeIf { it.isNotBlank() }
}
