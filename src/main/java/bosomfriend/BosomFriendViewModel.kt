/*
 * The bosom-friend (close friend) side of the open chat: the relation icon beside the other
 * member's name in the title bar, from the conversation's intimacy level (0: none); close-friend
 * invitations (detailsEvent) and the details the relation float button shows (stateLiveData).
 */
package bosomfriend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.daltavia.ui.message.bean.BosomFriendsDetailsBean
import com.daltavia.utils.VersionedLiveData
import com.obrovan.data.message.bean.BosomFriendBean
import me.daltavia.R
import message.conversation.MessageCommonRepository

class BosomFriendViewModel(private val commonRepository: MessageCommonRepository) : ViewModel() {

    private val relationIcon = MutableLiveData<RelationIcon>(RelationIcon.Hidden)

    init {
        viewModelScope.launch {
            commonRepository.getConversationFlowReadOnly().collect { bean ->
                val level = bean.mConversation?.entity?.intimacy_level ?: 0
                relationIcon.value = if (level > 0) RelationIcon.Badge(R.drawable.bosom_friend_relation_badge) else RelationIcon.Hidden
            }
        }
    }

    fun getRelationIcon(): LiveData<RelationIcon> = relationIcon

    /** A close-friend invitation to or from the other member, shown once as an invite dialog. */
    val detailsEvent = VersionedLiveData<BosomFriendBean>()

    /** What the relation float button shows. */
    val stateLiveData = MutableLiveData<State>()

    fun onRelationInvite(bean: BosomFriendBean) = detailsEvent.postValue(bean)

    fun showDetails(bean: BosomFriendsDetailsBean) = stateLiveData.postValue(State.Show(bean))

    sealed class State {
        class Show(val bean: BosomFriendsDetailsBean) : State()
    }

    sealed class RelationIcon {
        object Hidden : RelationIcon()
        /** A wide badge (the close-friend level). */
        class Badge(val iconRes: Int) : RelationIcon()
        class Icon(val iconRes: Int) : RelationIcon()
    }
}
