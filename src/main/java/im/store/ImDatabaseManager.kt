/*
 * Wraps the Room database in one object. It maps incoming protobuf conversation and message data
 * onto the Conversation and Message2 entities, then saves, queries, counts and prunes them. Every
 * database call goes through AppDatabase.getInstance() and its DAOs. Each database method catches
 * its own exceptions and returns a fixed fallback instead of throwing. Saving a message depends on
 * hasCliMsgId, so a message without that header bit is never stored. parseOssBean stands apart and
 * turns a JSON string into an upload description.
 */
package im.store

import com.obrovan.base.miim.db.AppDatabase
import com.obrovan.base.miim.im.bean.ConversationListOuterClass.ConversationInfo
import com.obrovan.base.miim.im.bean.PushMsgRsOuterClass.MsgData
import com.obrovan.base.miim.im.bean.oss.OssBean
import com.obrovan.base.ossupload.oss.bean.OssUploadBean
import com.tencent.mars.xlog.Log
import json.JsonUtils
import time.TimeUtils
import util.CollectionUtils
import java.util.concurrent.TimeUnit

object ImDatabaseManager {
    private val tag = ImDatabaseManager::class.java.simpleName

    /**
     * Deletes every message whose sendTime is at or before a cutoff of day days plus one extra
     * hour ago; e.g. day = 7 removes everything older than 7 days 1 hour. Errors are only printed.
     */
    fun clearMsg(day: Long) {
        try {
            val endTime = TimeUtils.currentTimeMillis() - TimeUnit.DAYS.toMillis(day) - TimeUnit.HOURS.toMillis(1)
            val count = AppDatabase.getInstance().messageDao().deleteBefore(endTime)
            Log.i(tag, "Mars IM  clearMsg count  $count")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the protobuf fields one to one; state is not set and stays 0.
     */
    private fun toConversation(conversation: ConversationInfo): Conversation {
        val row = Conversation()
        row.convId = conversation.convId
        row.latestMsgId = conversation.latestMsgId
        row.convSeqId = conversation.convSeqId
        row.summary = conversation.summary
        row.createTime = conversation.createTime
        row.visible = conversation.isVisible
        row.updateTime = conversation.updateTime
        row.unreadCount = conversation.unReadCount
        return row
    }

    /**
     * Builds a Message2 from the header plus the payload decoded as UTF-8 text; contentType is
     * stored in string form, and from records the caller-given source. type, flags, extra and
     * status keep their defaults, and id stays 0 so Room assigns a new one on each insert.
     */
    private fun toMessage(msgData: MsgData, from: String): Message2 {
        val message = Message2()
        message.svrMsgId = msgData.header.svrMsgId
        message.sendId = msgData.header.sendId
        message.convId = msgData.header.convId
        message.recvId = msgData.header.recvId
        message.cliMsgId = msgData.header.cliMsgId
        message.contentType = msgData.header.contentType.toString()
        message.content = msgData.data.toStringUtf8()
        message.sendTime = msgData.header.sendTime
        message.convSeqId = msgData.header.convSeqId
        message.from = from
        return message
    }

    /**
     * Returns at most 20 messages of the conversation, newest first, whose sendTime lies strictly
     * between min and max or equals max. Any failure yields CollectionUtils.emptyList().
     */
    fun loadMessages(conversationId: String, max: Long, min: Long): List<Message2> {
        return try {
            AppDatabase.getInstance()
                    .messageDao().queryMessages(conversationId, max, min)
        } catch (e: java.lang.Exception) {
            CollectionUtils.emptyList()
        }
    }

    /**
     * True when a row with this convId exists; if the query throws, it also answers true.
     */
    fun hasConversation(conversationId: String): Boolean {
        return try {
            val count = AppDatabase.getInstance()
                    .conversationDao().countById(conversationId)
            count > 0
        } catch (e: java.lang.Exception) {
            true
        }
    }

    /**
     * Matches on convSeqId, not svrMsgId, so any stored row carrying this sequence number counts;
     * a failing query answers false.
     */
    fun hasMessage(serId: Long): Boolean {
        return try {
            val count = AppDatabase.getInstance()
                    .messageDao().countBySeqId(serId)
            count > 0
        } catch (e: java.lang.Exception) {
            false
        }
    }

    /**
     * Inserts or replaces the conversation row and times the call for the success log; a row id of
     * -1 from Room is only logged.
     */
    fun saveConversation(conversation: ConversationInfo) {
        val startMills = System.currentTimeMillis()
        try {
            val rowid = AppDatabase.getInstance()
                    .conversationDao()
                    .insert(toConversation(conversation))
            if (rowid == -1L) {
                Log.i(tag, "Mars DB insert fail Conversation")
                return
            }
            Log.i(tag, "Mars DB enter success Conversation " + (System.currentTimeMillis() - startMills) + "ms " + rowid)
        } catch (e: java.lang.Exception) {
            Log.e(tag, "Mars DB insert error Conversation ${e.message}")
        }
    }

    /**
     * Inserts only when hasCliMsgId passes; otherwise it returns after the start log line, with
     * nothing stored.
     */
    fun saveMessage(msgData: MsgData, from: String) {
        val startMills = System.currentTimeMillis()
        Log.i(tag, "Mars DB start db")
        if (hasCliMsgId(msgData)) {
            try {
                val rowid = AppDatabase.getInstance()
                        .messageDao()
                        .insert(toMessage(msgData, from))
                if (rowid == -1L) {
                    Log.i(tag, "Mars DB insert fail")
                    return
                }
                Log.i(tag, "Mars DB enter success " + (System.currentTimeMillis() - startMills) + "ms " + rowid)
            } catch (e: java.lang.Exception) {
                Log.e(tag, "Mars DB insert error ${e.message}")
            }
        }
    }

    // header flag 0x80 marks the message as revoked
    fun isRevoked(msgData: MsgData): Boolean {
        // Needs a non-null header; e.g. flags 0x88 gives true, 0x08 gives false.
        return msgData.header != null && msgData.header.convSeqId.let {
            (msgData.header.flags and 0x80L > 0)
        }
    }

    /**
     * True only with a non-null header, a non-null cliMsgId and flag bit 0x8 set; e.g. flags 0x88
     * passes, 0x80 does not.
     */
    fun hasCliMsgId(msgData: MsgData): Boolean {
        return (msgData.header != null && msgData.header.cliMsgId != null && msgData.header.flags and 0x8L > 0)
    }

    /**
     * Tests bit 0x1000 of the given flags; e.g. 0x1008 gives true, 0x0008 false.
     */
    fun hasExtraFlag(flags: Long): Boolean {
        return flags and 0x1000L > 0
    }

    /**
     * Maps the snake_case JSON fields onto an OssUploadBean. If parsing yields null, the bean is
     * still returned with null fields, and maxFileSize falls back to 20 * 1024 = 20480. Only a
     * thrown exception returns null.
     */
    fun parseOssBean(ossJson: String): OssUploadBean? {
        try {
            val bean: OssBean? = JsonUtils.JsonConverter.fromJson(ossJson, OssBean::class.java)
            val ossUploadBean = OssUploadBean()
            ossUploadBean.localPath = bean?.local_path
            ossUploadBean.remotePath = bean?.remote_path
            ossUploadBean.remoteFileName = bean?.file_name

            ossUploadBean.maxFileSize = bean?.max_file_size?:20*1024L
            ossUploadBean.bucket = bean?.bucket
            ossUploadBean.endpoint = bean?.endpoint
            ossUploadBean.accessToken = bean?.access_token
            ossUploadBean.accessKeySecret = bean?.access_key_secret
            ossUploadBean.accessKeyId = bean?.access_key_id
            ossUploadBean.expiration = bean?.expiration
            ossUploadBean.ossCallbackUrl = bean?.oss_callback_url
            ossUploadBean.ossCallbackVarClientId = bean?.oss_callback_var_client_id
            ossUploadBean.ossCallbackVarId = bean?.oss_callback_var_id
            return ossUploadBean
        } catch (e: Exception) {
            return null
        }
    }
}
