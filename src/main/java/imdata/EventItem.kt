/*
 * One chat-room message of payload type T as the IM history and listeners hand it over.
 */
package imdata

class EventItem<T> {
    var type: ImMessageType = ImMessageType.TEXT
    var data: T? = null
    var fromAccount: String? = null
    var time: Long = 0L

    enum class ImMessageType { TEXT, CUSTOM, NOTIFICATION }
}
