/*
 * A received IM message: its raw content string, parsed on demand as a JSON object whose "params"
 * member carries the message fields.
 */
package chat

import imdata.ChatPayload
import org.json.JSONArray
import org.json.JSONObject

open class ChatPayloadImpl(var content: String? = null) : ChatPayload {

    override fun text(): String? = content

    /** The same content, as the reward chest task view model reads it. */
    fun content(): String? = content

    /** The raw content, as the live banner view model reads it. */
    val payload: String?
        get() = content

    /** When the message was sent (ms); the time it was received when the IM layer gives none. */
    var sendTime: Long = System.currentTimeMillis()

    /** Whether the own account sent it. */
    var isSelf: Boolean = false

    /** The content as JSON, or null when it is not a JSON object. */
    fun jsonContent(): JSONObject? = try {
        content?.let { JSONObject(it) }
    } catch (e: Exception) {
        null
    }

    fun toJsonObject(): JSONObject? = jsonContent()

    /** The same JSON, as the room-button repository reads a room message. */
    fun contentJson(): JSONObject? = jsonContent()

    /** The same JSON, under the name the video seat's message router reads it by. */
    val jsonObject: JSONObject?
        get() = jsonContent()

    /** The same JSON, as the red packet repository calls it. */
    fun jsonObject(): JSONObject? = jsonContent()

    /** The same JSON, as the gift dragon repository calls it. */
    @JvmName("jsonObjectOrNull")
    fun getJsonObject(): JSONObject? = jsonContent()

    /** The same JSON, under the name the family stage repository reads it by. */
    fun json(): JSONObject? = jsonContent()

    /** The message text, under the name the box-broadcast repository reads it by. */
    val body: String?
        get() = content

    /** The message's data block ("msgData"), null when the payload carries none. */
    val msgData: JSONObject?
        get() = jsonContent()?.optJSONObject("msgData")

    /** The params as the IM extension map the chat code reads: objects as HashMap, arrays as ArrayList. */
    fun getParams(): Map<String, Any?>? {
        val params = jsonContent()?.optJSONObject("params") ?: return null
        return plain(params) as Map<String, Any?>
    }

    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> HashMap<String, Any?>().also { map -> value.keys().forEach { map[it] = plain(value.opt(it)) } }
        is JSONArray -> ArrayList<Any?>().also { list -> for (i in 0 until value.length()) list.add(plain(value.opt(i))) }
        JSONObject.NULL -> null
        else -> value
    }
}
