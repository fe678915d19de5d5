/*
 * Backs ExpressionFavorDialogActivity: the right button sends the favor (its result goes to
 * favorResult, which shows the toast and closes the dialog), the left button declines it (the
 * dialog closes through finishFlow). Each button has its own loading flag; failures are toasted.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrovan.core.common.api.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class ExpressionFavorViewModel(private val api: ExpressionFavorApi) : ViewModel() {
    private val toast = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val left = MutableSharedFlow<Boolean>(replay = 1)
    private val right = MutableSharedFlow<Boolean>(replay = 1)
    private val result = MutableSharedFlow<Response<ApiResult>>(extraBufferCapacity = 1)
    private val finish = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun toastMessage(): Flow<String> = toast
    fun leftLoading(): Flow<Boolean> = left
    fun rightLoading(): Flow<Boolean> = right
    fun favorResult(): Flow<Response<ApiResult>> = result
    fun finishFlow(): Flow<Boolean> = finish

    /** Right button: the favor goes to the male guest. */
    fun sendFavor(roomId: String, recomId: String?, sceneType: String?, role: String?, statePage: String?) {
        viewModelScope.launch {
            right.emit(true)
            try {
                result.emit(api.expressionFavor(roomId, STATUS_FAVOR, recomId, sceneType, role, statePage))
            } catch (e: Exception) {
                right.emit(false)
                toast.emit(e.message ?: "网络错误")
            }
        }
    }

    /** Left button: the favor is declined and the dialog closes. */
    fun decline(roomId: String, recomId: String?, sceneType: String?, role: String?, statePage: String?) {
        viewModelScope.launch {
            left.emit(true)
            try {
                api.expressionFavor(roomId, STATUS_DECLINE, recomId, sceneType, role, statePage)
            } catch (e: Exception) {
                toast.emit(e.message ?: "网络错误")
            }
            left.emit(false)
            finish.emit(true)
        }
    }

    companion object {
        const val STATUS_DECLINE = 0
        const val STATUS_FAVOR = 1
    }
}
