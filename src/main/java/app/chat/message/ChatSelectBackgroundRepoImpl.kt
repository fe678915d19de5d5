/*
 * Implements the background contract. Each call builds a MessageChatApi service and suspends until
 * the response arrives. A failed or missing response shows its error as a toast and returns a
 * neutral value.
 */
package app.chat.message

import app.message.api.MessageChatApi
import app.network3.NetworkManager
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.ui.message.bean.ChatMsgBackground

class ChatSelectBackgroundRepoImpl : ChatSelectBackgroundRepo {

    override suspend fun setSelectChatBg(
        targetId: String,
        selectId: Int?,
        all: Int
    ): Boolean {
        val data = NetworkManager
            .createService(MessageChatApi::class.java)
            .setChatBackground(targetId, selectId, all)
            .await()
        // A null response and a non-success response both take the toast branch and return false.
        return if (data?.isSuccess == true) {
            true
        } else {
            ToastUtil.showToast(data?.error)
            false
        }
    }

    override suspend fun getChatBackgroundList(targetId: String): List<ChatMsgBackground> {
        val data = NetworkManager
            .createService(MessageChatApi::class.java)
            .fetchChatBackgrounds(targetId)
            .await()
        return if (data?.isSuccess == true) {
            // A successful response with no data still gives an empty list, so callers never
            // receive null.
            data.data ?: arrayListOf()
        } else {
            ToastUtil.showToast(data?.error)
            arrayListOf()
        }
    }
}
