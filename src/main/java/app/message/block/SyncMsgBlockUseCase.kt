/*
 * Fetches the block statuses of a conversation's messages from BlockRepository on the IO
 * dispatcher, saves each one in the local block-status table and returns the fetched list.
 */
package app.message.block

import app.dbmonitor.AppDatabaseHolder
import com.daltavia.ui.message.detail.block.BlockStatusBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

class SyncMsgBlockUseCase(val repository: BlockRepository) {

    private val tag = SyncMsgBlockUseCase::class.java.simpleName

    suspend fun syncBlockStatus(
        conversationId: String,
        isReceive: Boolean
    ): List<BlockStatusBean> = withContext(Dispatchers.IO) {
        Logger2.i(tag, "syncMsgBlockStatus :: conversationId = $conversationId, isReceive = $isReceive")
        // When isReceive is false, nothing is fetched or stored and the result is an empty list.
        if (!isReceive) emptyList()
        else {
            val beans = repository.syncMsgBlockStatus(conversationId)

            // This launch is a child of withContext, so the call returns only after every
            // insertOrUpdate has finished, and a failing write fails the whole call.
            launch {
                beans.forEach { bean ->
                    AppDatabaseHolder.get().getBlockStatusDao()
                        .insertOrUpdate(bean.msg_id, bean.status, bean.income)
                }
            }
            beans
        }
    }
}
