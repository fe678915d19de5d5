/*
 * Maps an RTC uid back to the member id it stands for. A member joins the channel with the numeric
 * form of the member id as uid (mc.RoomConfig.decode gives it), so the id is the uid's digits.
 * get reads a value out of an id under a field's key the same way (the room entry's category).
 */
package roomconfig

object RoomConfig {

    /** The key of the one-to-one room's uid mapping. */
    object Scene {
        fun key(): String = "one2one"
    }

    @JvmStatic
    fun uidToMemberId(uid: Int, key: String): String = uidStringToMemberId(uid.toString(), key)

    @JvmStatic
    fun uidStringToMemberId(uid: String, key: String): String = uid.trim()

    enum class Field(val key: String) {
        CATEGORY("category")
    }

    /** The keys the room's tools read values under (the KTV tool its KTV mode). */
    enum class Key(private val key: String) {
        KTV("ktv");

        fun getKey(): String = key
    }

    /** The values id holds under key (empty of none): the KTV tool takes the first as its mode. */
    @JvmStatic
    fun getValue(id: String?, key: String): List<String>? = get(id, key)?.let { listOf(it) }

    /** The value id holds under key: its plain digits, or null when it is no number. */
    @JvmStatic
    fun get(id: String?, key: String): String? = mc.RoomConfig.decode(id, key)
}
