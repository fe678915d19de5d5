/*
 * Pages the CP room list of a room mode (or of several modes, the party hall tab) through
 * CpRoomListRepo: loadRooms and refresh fetch page 1, loadMore the page after the last one loaded.
 * Each answer goes out on the state flow as Success (the page's rooms) or Error; isFirstPage tells
 * whether the last Success replaces the list or extends it.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.repo.CpRoomListRepo
import app.home.repo.CpRoomListRepoImpl
import com.daltavia.ui.home.bean.CPRoomBean
import cproom.CpRoomListModel.CpRoomListResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CPRoomListViewModel(private val repo: CpRoomListRepo = CpRoomListRepoImpl()) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()
        class Success(val list: List<CPRoomBean>) : UiState()
        class Error(val message: String) : UiState()
    }

    private val state = MutableStateFlow<UiState>(UiState.Loading)
    /** The page asked for last; 1 until a next page loads. */
    private var page = 1

    fun stateFlow(): StateFlow<UiState> = state

    fun isFirstPage(): Boolean = page == 1

    fun loadRooms(mode: Int, modes: List<Int>) = load(mode, modes, 1)

    fun refresh(mode: Int, modes: List<Int>) = load(mode, modes, 1)

    fun loadMore(mode: Int, modes: List<Int>) = load(mode, modes, page + 1)

    private fun load(mode: Int, modes: List<Int>, page: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repo.getCPRoomList(mode, modes, page) }
            state.value = when (result) {
                is CpRoomListResult.Success -> {
                    this@CPRoomListViewModel.page = page
                    UiState.Success(result.rooms.filterIsInstance<CPRoomBean>())
                }
                is CpRoomListResult.Error -> UiState.Error(result.message)
            }
        }
    }
}
