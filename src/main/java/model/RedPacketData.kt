/*
 * A red packet as the pop repository delivers it (the JSON of a RedPacketState.Packet): who sends
 * it, its title and its message.
 */
package model

class RedPacketData {
    var id: String? = null
    var title: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var content: String? = null
}
