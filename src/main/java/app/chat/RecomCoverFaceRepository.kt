/*
 * Fetches recommended cover faces through MessageChatApi and reports them to a callback. An error
 * response still reports isSuccess true with a null list, then shows the error. Only a failed call
 * reports false and shows the exception.
 */
package app.chat

import callback.async
import app.message.api.MessageChatApi
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.ui.message.bean.RecomCoverFaceBean
import errors.ErrorMessageHelper
import app.network3.NetworkManager

class RecomCoverFaceRepository {

    private val tag = RecomCoverFaceRepository::class.java.simpleName
    private var enabled = true

    /**
     * 请求推荐封面列表
     */
    fun requestRecomCoverFaces(callback: (isSuccess: Boolean, list: List<RecomCoverFaceBean>?) -> Unit) {

        NetworkManager.create(MessageChatApi::class.java).fetchRecomCoverFaces().async {
            onResponse { _, response ->
                if (response.isSuccessful) {
                    callback.invoke(true, response.body())
                } else {
                    // Callers must check the list for null, not only isSuccess.
                    callback.invoke(true, null)
                    ErrorMessageHelper.showError(AppContextHolder.getContext(), response)
                }
            }
            onFailure { _, t ->
                callback.invoke(false, null)
                ErrorMessageHelper.showError(AppContextHolder.getContext(), t, "请求失败")
            }
        }
    }

}
