/*
 * Runs auth-info loads and result posts from the repository on the IO dispatcher inside
 * viewModelScope, so the work is cancelled when the ViewModel is cleared. Outcomes are published
 * through two shared flows.
 */
package app.auth.official

import app.auth.official.repository.AuthOfficialRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.feature.auth.official.bean.AuthOfficialData
import com.daltavia.feature.auth.official.bean.AuthOfficialReult
import kotlinx.coroutines.launch

class AuthOfficialViewModel(private val repo: AuthOfficialRepository) : ViewModel() {

    /**
     * Both flows are created without replay, so values emitted while nothing collects are dropped;
     * collectors must subscribe before getAuthInfo or postAuthResult is called.
     */
    val authInfoFlow = MutableSharedFlow<AuthOfficialData>()
    val postResultFlow = MutableSharedFlow<Boolean>()

    fun getAuthInfo(scene: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = repo.getAuthInfo(scene)
            authInfoFlow.emit(data)
        }
    }

    fun postAuthResult(data: AuthOfficialReult) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.postAuthResult(data)
            postResultFlow.emit(true)
        }
    }

    public override fun onCleared() {
        super.onCleared()
    }
}
