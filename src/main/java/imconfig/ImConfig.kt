/*
 * Whether the app's own IM client (the chat rooms web pages join by join_zyim_room) is in use: it
 * is once the IM module has registered its client, for native screens and web pages alike.
 */
package imconfig

import im.ImManager

object ImConfig {
    @JvmStatic
    fun isEnabled(): Boolean = ImManager.getService() != null

    /** Web pages may use the client for their chat rooms (is_use_zyim). */
    @JvmStatic
    fun isH5Enabled(): Boolean = isEnabled()
}
