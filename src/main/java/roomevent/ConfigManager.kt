/*
 * A live room's chat-room lifecycle, as the IM source reports it: joining has begun (Init), the chat
 * room let the member in (Joined), or the member is out of it (Exit). A forced exit is one the IM
 * server made (a kick-out); any other exit is a join that failed.
 */
package roomevent

sealed class ConfigManager {
    object Init : ConfigManager()

    object Joined : ConfigManager()

    class Exit(val roomId: String?, private val forced: Boolean) : ConfigManager() {
        fun isForced(): Boolean = forced
    }
}
