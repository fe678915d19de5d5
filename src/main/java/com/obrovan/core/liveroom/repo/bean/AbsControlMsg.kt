/*
 * Base of the in-room control messages that arrive over the IM chat room (invites, mode switches,
 * kick-outs, game and gift updates ...); each kind is a subclass that the room view models tell apart
 * with `is` checks. msgType is the message's type string as the IM payload names it.
 */
package com.obrovan.core.liveroom.repo.bean

abstract class AbsControlMsg(open val msgType: String = "") {
    /** The IM message this control message came in: its type as sent, id, raw JSON body and send time. */
    var rawType: String = ""
    var messageId: String = ""
    var json: String = ""
    var timestamp: Long = 0L

    /** True when it came as a private (one-to-one) IM message rather than through the chat room. */
    var privateMsg: Boolean = false

    fun isPrivate(): Boolean = privateMsg
}
