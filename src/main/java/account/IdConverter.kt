/*
 * Converts between member ids and the engine's RTC uids under a scene key. Ids are plain numbers
 * here, so a member id and its uid have the same digits (see mc.RoomConfig and roomconfig.RoomConfig).
 */
package account

object IdConverter {

    enum class Type(val key: String) {
        RTC("rtc")
    }

    @JvmStatic
    fun toMemberId(uid: String?, key: String): String? = uid?.let { roomconfig.RoomConfig.uidStringToMemberId(it, key) }

    @JvmStatic
    fun toRtcUid(memberId: String?, key: String): String? = mc.RoomConfig.decode(memberId, key)
}
