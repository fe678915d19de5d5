/*
 * Event pairing an action string, such as join or exit, with optional content.
 */
package app.event.peach

import base.BaseHost

class ActionEvent2(val action: String, val content: String?) : BaseHost() {

    companion object {
        const val ACTION_JOIN = "join"
        const val ACTION_EXIT = "exit"
    }
}
