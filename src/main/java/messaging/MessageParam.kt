/*
 * Everything one chat message send needs: who to whom, its kind and content (text or a file), the
 * message and room ids, and the callbacks that hear how the send went. prepare fills a missing
 * message id and send time.
 */
package messaging

import com.obrovan.data.message.db.table.MessageEntity
import retrofit2.Callback
import java.io.File
import java.util.UUID

class MessageParam {
    var fromId: String? = null
    var toId: String? = null
    var messageType: MessageType? = null
    var content: String? = null
    var file: File? = null
    var messageId: String? = null
    var roomId: String? = null
    var duration: Int? = null
    var timestamp: Long? = null
    var subType: Int? = null
    var messageFlag: Int? = null
    var status: Int? = null
    var priority: Int? = null
    var anchorId: Long? = null
    var guestId: Long? = null
    var extraText: String? = null
    var latitude: Float? = null
    var longitude: Float? = null
    var count: Int? = null
    var sessionId: String? = null
    var extra: String? = null
    var seqId: Long? = null
    var extraJson: String? = null
    var sendCallback: Callback<MessageEntity>? = null
    var resultListener: ((Boolean, MessageEntity?) -> Unit)? = null

    fun prepare() {
        if (messageId.isNullOrEmpty()) messageId = UUID.randomUUID().toString()
        if (timestamp == null) timestamp = System.currentTimeMillis()
    }
}
