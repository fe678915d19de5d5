/*
 * Icons of a moment's say-hello button: greet, and send a message once a conversation exists.
 */
package res

import me.daltavia.R

object IconResources {
    val helloIcon = R.drawable.moment_say_hello_icon
    val sendIcon = R.drawable.moment_send_msg_icon
}
