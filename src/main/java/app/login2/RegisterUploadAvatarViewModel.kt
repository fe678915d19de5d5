/*
 * After registration's avatar step: asks for the new member's reception; a host with a room sends
 * the screen to the reception (getReceptionInfo), anything else ends the step (getResultFlow).
 */
package app.login2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.LiveReceptionRepository
import com.daltavia.ui.login.bean.RegisterLiveReceptionBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RegisterUploadAvatarViewModel(private val operationRepository: LiveReceptionRepository) : ViewModel() {

    private val receptionInfo = MutableSharedFlow<RegisterLiveReceptionBean?>()
    private val result = MutableSharedFlow<Boolean>()

    fun fetchReceptionInfo() {
        viewModelScope.launch {
            val reception = operationRepository.getLiveReception("register")
            if (reception?.video_room_info != null) {
                operationRepository.markLiveReceptionShown()
                receptionInfo.emit(reception)
            } else {
                result.emit(true)
            }
        }
    }

    fun getReceptionInfo(): Flow<RegisterLiveReceptionBean?> = receptionInfo

    fun getResultFlow(): Flow<Boolean> = result
}
