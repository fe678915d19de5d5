package im.store

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "xs_message2", indices = [Index(value = ["convId", "sendTime"]),
    Index(value = ["cliMsgId"]), Index(value = ["convId"])])
class Message2 {
    var type = 0
    var svrMsgId: Long? = null
    var cliMsgId: String? = null
    var recvId: String? = null
    var sendId: String? = null
    var convId: String? = null
    var contentType: String? = null
    var content: String? = null
    var sendTime: Long? = null
    var flags = 0
    var extra: String? = null
    var status = 0
    var convSeqId: Long = 0
    var from: String? = null

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
