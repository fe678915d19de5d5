/*
 * A red packet as the pop repository delivers it (the JSON of a RedPacketState.Packet): who sends
 * it, its title and its message (the packet options' desc).
 */
package model

import com.google.gson.annotations.SerializedName

class RedPacketData {
    var id: String? = null
    var title: String? = null
    var avatar: String? = null
    var nickname: String? = null
    @SerializedName(value = "content", alternate = ["desc"])
    var content: String? = null
}
