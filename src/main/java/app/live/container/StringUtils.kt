/*
 * Builds the m_id of a room member from the member key. Member ids in this build are plain (mc.RoomConfig
 * reads an id back as the id itself), so the key gives the id unchanged; without a key there is none.
 */
package app.live.container

object StringUtils {

    fun encrypt(text: String, key: String?): String? = if (key.isNullOrEmpty()) null else text

    object KeyProvider {
        fun getKey(): String = mc.RoomConfig.Key.MEMBER_ID.value
    }
}
