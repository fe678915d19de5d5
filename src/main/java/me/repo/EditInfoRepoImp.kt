/*
 * Loads the call list through a MessageChatApi service created on every call and turns each
 * returned group into a MyCallBean.
 */
package me.repo

import app.message.api.MessageChatApi
import app.network3.NetworkManager
import com.daltavia.ui.me.bean.MyCallBean

class EditInfoRepoImp : MyCallListRepo {

    override suspend fun getMyCallList(total: Int): List<MyCallBean>? {
        val createService =
            NetworkManager.instance.createService(MessageChatApi::class.java)
        val response = createService.getMyCallList(total).await() ?: return null
        if (!response.isSuccessful) {
            return null
        }
        // A null name becomes an empty string and the tag is kept only when checked, so a group
        // with name null and checked false maps to MyCallBean("", null).
        return response.body()?.groupList?.mapNotNull {
            MyCallBean(it.name ?: "",
            if (!it.checked) null else it.tag)
        }
    }
}
