/*
 * Reads a member's room ids: get(memberId, keys.userId.value()) gives the member's RTC user id
 * (the plain digits of the id), or null when the id is not numeric.
 */
package utils

object RoomConfig {
    @Suppress("EnumEntryName", "ClassName")
    enum class keys(private val key: String) {
        userId("user_id");

        fun value(): String = key
    }

    @JvmStatic
    fun get(memberId: String?, key: String): String? = mc.RoomConfig.decode(memberId, key)
}
