/*
 * An IM message built on the client before sending: its kind, the custom payload, the content and
 * text, and the extension map sent with it.
 */
package immsg

class ImMessage<T> {
    enum class MsgType { TEXT, CUSTOM, IMAGE, NOTIFICATION }

    var type: MsgType = MsgType.TEXT
        private set
    var customMsg: T? = null
        private set
    var content: String? = null
        private set
    var text: String? = null
        private set
    var extension: Map<String, Any?>? = null
        private set

    fun setType(type: MsgType) { this.type = type }
    fun setCustomMsg(msg: T?) { customMsg = msg }
    fun setContent(content: String?) { this.content = content }
    fun setText(text: String?) { this.text = text }
    fun setExtension(extension: Map<String, Any?>?) { this.extension = extension }
}
