/*
 * Whether a one-to-one chat call is going on: the call screen sets it; video previews outside
 * rooms stay off meanwhile.
 */
package app.live.chat

object ChatSessionState {
    @Volatile
    private var chatting = false

    @JvmStatic
    fun isChatting(): Boolean = chatting

    @JvmStatic
    fun setChatting(chatting: Boolean) {
        this.chatting = chatting
    }
}
