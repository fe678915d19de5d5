/*
 * The relation between me and the other member of the open chat, for the chat screen's pieces (title
 * bar, input bar, relation badge): RelationSyncManager's live relation of that member, which
 * refreshRelation queries again. statusState keeps the latest value for readers outside an observer.
 */
package relation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.daltavia.ui.friend.RelationSyncManager
import com.daltavia.ui.me.bean.RelationshipStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import message.conversation.MessageCommonRepository

class RelationStatusViewModel(private val commonRepository: MessageCommonRepository) : ViewModel() {

    private val state = MutableStateFlow<RelationshipStatus?>(null)
    val statusState: StateFlow<RelationshipStatus?> get() = state

    private var source: LiveData<RelationshipStatus>? = null
    private val observer = Observer<RelationshipStatus> { state.value = it }

    /** The other member's relation (main thread); null while the chat names no member. */
    fun getRelationStatus(): LiveData<RelationshipStatus>? {
        val live = RelationSyncManager.getRelationLiveData(commonRepository.getOtherMemberId()) ?: return null
        if (live !== source) {
            source?.removeObserver(observer)
            source = live
            live.observeForever(observer)
        }
        return live
    }

    fun refreshRelation() = RelationSyncManager.refreshRelation(commonRepository.getOtherMemberId())

    override fun onCleared() {
        source?.removeObserver(observer)
    }
}
