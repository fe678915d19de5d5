/*
 * Posted when a say-hello was tapped on a moment: the conversation with its author ("" or "0"
 * when there is none yet), and the author's avatar and sex for greeting a member not yet in a
 * conversation.
 */
package moment

class EventMomentSayHello @JvmOverloads constructor(
    val conversationId: String? = null,
    val avatarUrl: String? = null,
    val sex: Int = 0
)
