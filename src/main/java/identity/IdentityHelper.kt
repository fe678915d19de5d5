/*
 * Turns an id read from a server message into the member key that seats and rooms compare. This
 * build knows only plain ids (see mc.RoomConfig), so an id is its own key.
 */
package identity

object IdentityHelper {
    enum class IdentityType { MEMBER }

    @JvmStatic
    fun getIdentity(id: String?, type: IdentityType): String? = id?.trim()?.takeIf { it.isNotEmpty() }

    /** The member's number for its id: the plain id read as an Int (0 when it is not a number). */
    @JvmStatic
    fun decryptIntId(id: String?, type: IdentityType): Int = getIdentity(id, type)?.toIntOrNull() ?: 0
}
