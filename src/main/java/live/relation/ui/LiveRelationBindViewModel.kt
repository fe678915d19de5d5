/*
 * Splits one stream of room control messages into two typed streams for relation binding. A
 * coroutine started at construction collects the provider's flow for the ViewModel's lifetime and
 * routes each message by type, ignoring all other types.
 */
package live.relation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.repo.ControlMsgFlowProvider
import com.obrovan.core.liveroom.repo.bean.RelationshipAgreeAndRefuseMsg
import com.obrovan.core.liveroom.repo.bean.ShowRelationBindMsg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LiveRelationBindViewModel(
    private val controlMsgRepo: ControlMsgFlowProvider
) : ViewModel() {

    /**
     * With no replay or buffer, a message emitted while nobody collects is dropped, so observers
     * must subscribe before it arrives.
     */
    private val relationAgreeFlow = MutableSharedFlow<RelationshipAgreeAndRefuseMsg>()
    private val showRelationBindFlow = MutableSharedFlow<ShowRelationBindMsg>()

    init {
        viewModelScope.launch {
            launch {
                // Forward relation-related control messages to their own flows
                controlMsgRepo.getControlMsgFlow().collect { msg ->
                    when (msg) {
                        is RelationshipAgreeAndRefuseMsg -> {
                            // emit suspends until every current collector takes the value, so a
                            // slow collector delays all later control messages.
                            relationAgreeFlow.emit(msg)
                        }
                        is ShowRelationBindMsg -> {
                            showRelationBindFlow.emit(msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Exposed as a read-only Flow so observers cannot emit.
     */
    fun getRelationAgreeFlow(): Flow<RelationshipAgreeAndRefuseMsg> = relationAgreeFlow

    fun getShowRelationBindFlow(): Flow<ShowRelationBindMsg> = showRelationBindFlow
}
