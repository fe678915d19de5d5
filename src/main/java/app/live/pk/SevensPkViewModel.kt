/*
 * Connects a PK repository to the UI. Each public method launches a coroutine in viewModelScope on
 * the main dispatcher, passes its arguments to the matching repository call (a null id as empty
 * text), and emits the result on its own shared flow for the UI to collect (a missing bean is not
 * emitted). The flows use default settings, so they
 * have no replay and no buffer. A result reaches only collectors that are active when it is
 * emitted and is otherwise lost, so the UI should start collecting before it calls these methods.
 */
package app.live.pk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.ui.live.audio.pk.bean.PkEntranceBean
import com.daltavia.ui.live.audio.pk.bean.SevenSollaLinBean
import com.daltavia.ui.live.audio.pk.bean.WindowsShowBean
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import pk.obralia.PkRepository

class SevensPkViewModel(private val pkRepository: PkRepository) : ViewModel() {
    /**
     * Only the matching method below writes to each private mutable flow. The public property is
     * typed as Flow, so collectors cannot emit.
     */
    private val _pkEntrance = MutableSharedFlow<PkEntranceBean>()
    val pkEntrance: Flow<PkEntranceBean> = _pkEntrance

    private val _choosePk = MutableSharedFlow<Boolean>()
    val choosePk: Flow<Boolean> = _choosePk

    private val _startPk = MutableSharedFlow<Boolean>()
    val startPk: Flow<Boolean> = _startPk

    private val _sevenSollaLin = MutableSharedFlow<SevenSollaLinBean>()
    private val sevenSollaLin: Flow<SevenSollaLinBean> = _sevenSollaLin

    private val _window = MutableSharedFlow<WindowsShowBean>()
    val window: Flow<WindowsShowBean> = _window

    private val _endPk = MutableSharedFlow<Boolean>()
    val endPk: Flow<Boolean> = _endPk

    private val _canStartPk = MutableSharedFlow<Boolean>()
    val canStartPk: Flow<Boolean> = _canStartPk

    private val _applyList = MutableSharedFlow<Boolean>()
    val applyList: Flow<Boolean> = _applyList


    /**
     * Each call starts a separate coroutine and never cancels an earlier one, so overlapping calls
     * can emit in either order.
     */
    fun loadSevensPkEntrance(roomId: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            pkRepository.getPKEntrance(roomId.orEmpty())?.let { _pkEntrance.emit(it) }
        }
    }

    fun loadWindow(pkId: String?, memberId: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            pkRepository.getWindowShow(pkId.orEmpty(), memberId.orEmpty())?.let { _window.emit(it) }
        }
    }

    /**
     * Null ids go on as empty text and a null member list as an empty one.
     */
    fun startPk(memberIds: ArrayList<String>?, roomId: String?, mode: String?, chatRoomId: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            _startPk.emit(
                pkRepository.startPK(
                    memberIds ?: ArrayList(),
                    roomId.orEmpty(),
                    mode.orEmpty(),
                    chatRoomId.orEmpty()
                )
            )
        }
    }

    fun canStartPk(roomId: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            _canStartPk.emit(pkRepository.canStartPK(roomId.orEmpty()))
        }
    }

    fun choosePkMember(pkId: String?, pkMemberId: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            _choosePk.emit(pkRepository.choosePKMember(pkId.orEmpty(), pkMemberId.orEmpty()))
        }
    }

    fun endPk(pkId: String?, memberId: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            _endPk.emit(pkRepository.endPk(pkId.orEmpty(), memberId.orEmpty()))
        }
    }

    /**
     * The caller supplies pageIndex as a string and must track the paging position itself, because
     * this class keeps none.
     */
    fun loadApplyList(roomId: String?, applyStatus: String?, pageIndex: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            _applyList.emit(
                pkRepository.getApplyList(
                    roomId.orEmpty(),
                    applyStatus.orEmpty(),
                    pageIndex.orEmpty()
                )
            )
        }
    }

}
