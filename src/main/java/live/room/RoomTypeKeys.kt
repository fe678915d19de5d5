/*
 * Holds the string keys that name room types, each exposed both as a compile-time constant and as
 * a read-only property whose getter returns that same constant.
 */
package live.room

object RoomTypeKeys {
    const val CLASSIC = "classic"
    const val PLAY = "play"
    const val UNLIGHT = "unlight"
    const val PACKAGE = "package"
    const val BOSOM_FRIENDS = "bosom_friends"
    const val BOSOM_CRYSTAL = "bosom_crystal"
    const val CP_ANNOUNCE = "cp_announce"
    const val AVATAR = "avatar"

    /**
     * Only key with no matching property getter below.
     */
    const val UNKNOWN = "unknown"

    val classicType: String
        get() = CLASSIC
    val playType: String
        get() = PLAY
    val unlightType: String
        get() = UNLIGHT
    val packageType: String
        get() = PACKAGE
    val bosomFriendsType: String
        get() = BOSOM_FRIENDS
    val cpAnnounceType: String
        get() = CP_ANNOUNCE
    val avatarType: String
        get() = AVATAR
    val bosomCrystalType: String
        get() = BOSOM_CRYSTAL
}
