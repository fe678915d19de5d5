/*
 * The chat ticket reward of the messages tab: asks the server once a day whether a ticket is
 * given (v3/chat/register_reward_pop) and, when it is, explains it in ChatTicketIntroduceDialog,
 * whose dismissal leads on to the daily sign page.
 */
package com.daltavia.ui.message.view

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.message.api.MessageChatApi
import app.network3.NetworkManager
import netcall.request
import storage.StorageManager
import toolkit.DateUtils

class ReceiveTicketDialog {
    companion object {
        @JvmStatic
        fun show(context: Context?, fm: FragmentManager) {
            if (context == null) return
            val store = StorageManager.getPrimaryStore()
            if (DateUtils.isToday(store.getString(ChatTicketIntroduceDialog.SHOW_RECEIVE_TICKET_OR_SIGN_DIALOG, ""))) return
            NetworkManager.createService(MessageChatApi::class.java).registerRewardPop().request {
                onSuccess { _, bean ->
                    if (bean != null && bean.is_pop && !fm.isStateSaved) {
                        store.putString(ChatTicketIntroduceDialog.SHOW_RECEIVE_TICKET_OR_SIGN_DIALOG, DateUtils.today())
                        ChatTicketIntroduceDialog.showDialog(fm, bean.title ?: "", bean.content ?: "", true)
                    }
                }
            }
        }
    }
}
