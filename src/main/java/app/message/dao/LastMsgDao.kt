/*
 * Reads and saves the last message entity stored for each chat id.
 */
package app.message.dao

import com.obrovan.data.message.db.table.LastMsgEntity

interface LastMsgDao {

    fun getLastMsg(chatId: String): LastMsgEntity?

    fun saveLastMsg(lastMsgId: LastMsgEntity)

    fun query(chatId: String): LastMsgEntity? = getLastMsg(chatId)
}
