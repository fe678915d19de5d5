/*
 * Loads one chat conversation and the other member's profile, and publishes both as state flows.
 * loadConversation runs the use case on the IO dispatcher and emits Success or Failure. On success
 * it also starts a member fetch on a main-thread scope, which later fills memberFlow. The getters
 * read the latest state synchronously, and close cancels the fetch scope.
 */
package message.conversation

import conversation.Conversation
import chat.conversation.LoadConversationUseCase
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import member.MemberInfoUseCase
import report.ErrorReporter
import live.gift.scene.LoggerProvider

class MessageCommonRepository(
    val loadConversationUseCase: LoadConversationUseCase,
    private val memberInfoUseCase: MemberInfoUseCase
) {

    private val TAG = MessageCommonRepository::class.java.simpleName

    /**
     * Owns the member-fetch coroutines. After close cancels it, any job launched on it is
     * cancelled at once.
     */
    private val scope = MainScope()

    /** The member fetch of the most recent load; an older one is cancelled when a new one starts. */
    @Volatile
    private var memberJob: Job? = null

    /**
     * Starts in Loading, so collectors see Loading until the first load finishes. A StateFlow
     * skips an emit equal to its current value.
     */
    private val conversationState: MutableStateFlow<ConversationResult> =
        MutableStateFlow(ConversationResult.Loading)
    @get:JvmName("conversationFlowValue")
    val conversationFlow: StateFlow<ConversationResult> = conversationState

    fun getConversationFlow(): StateFlow<ConversationResult> = conversationFlow

    /**
     * The same states mapped to their bean, so Loading reads as null.
     */
    @get:JvmName("conversationFlowReadOnlyValue")
    val conversationFlowReadOnly: Flow<ConversationUIBean?> =
        ConversationFlow(conversationFlow)

    /** Each finished load: the conversation, or null when it failed (Loading left out). */
    fun getConversationLoadedFlow(): Flow<ConversationUIBean?> =
        conversationFlow.filter { it !is ConversationResult.Loading }.map { it.conversationUIBean }

    /** Id of the member on the other side of the open chat. */
    fun getTargetMemberId(): String? = otherMemberId

    /** The loaded conversations only (Loading and failures left out). */
    fun getConversationFlowReadOnly(): Flow<ConversationUIBean> = conversationFlowReadOnly.filterNotNull()

    private val memberState: MutableStateFlow<V2Member?> = MutableStateFlow(null)
    val memberFlow: StateFlow<V2Member?> = memberState

    val currentMessageConversation: Conversation?
        @JvmName("currentMessageConversationValue") get() = currentConversationUIBean?.mConversation
    val conversationId @JvmName("conversationIdValue") get() = conversationState.value.conversationUIBean?.mConversation?.conversationId

    val currentConversationUIBean @JvmName("currentConversationUIBeanValue") get() = conversationState.value.conversationUIBean
    val otherMemberId @JvmName("otherMemberIdValue") get() = otherMember?.id

    fun getCurrentMessageConversation(): Conversation? = currentMessageConversation
    fun getConversationId(): String = conversationId.orEmpty()
    fun getCurrentConversationUIBean(): ConversationUIBean = currentConversationUIBean ?: ConversationUIBean()
    fun getOtherMemberId(): String = otherMemberId.orEmpty()
    /**
     * Prefers the member inside the loaded conversation and falls back to the separately fetched
     * one in memberState.
     */
    val otherMember: V2Member?
        get() = currentConversationUIBean?.mConversation?.otherSideMember()?.toV2Member() ?: memberState.value

    suspend fun loadConversation(
        conversationId: String,
        mSync: Boolean?
    ) {
        withContext(Dispatchers.IO) {
            ErrorReporter.reportEvent(conversationId, type = "start", mSync = mSync)
            LoggerProvider.logger().i(
                tag = TAG,
                msg = "loadConversation :: conversationId = $conversationId,mSync=$mSync"
            )
            val result = loadConversationUseCase(
                conversationId = conversationId,
                sync = mSync == true
            )
            if (result.isSuccess) {
                val data = result.getOrThrow()
                // Starts the member fetch before Success is emitted. The fetch runs on its own
                // scope, so memberFlow may update before or after conversationFlow.
                loadMemberInfo(data)
                ErrorReporter.reportEvent(
                    cid = conversationId,
                    type = "success",
                    realCID = data.mConversation?.conversationId
                )
                conversationState.emit(ConversationResult.Success(data))
            } else {
                ErrorReporter.reportEvent(cid = conversationId, type = "failure")
                // The failure carries no bean, so currentConversationUIBean, conversationId and
                // the conversation's member become null.
                conversationState.emit(ConversationResult.Failure(null))
            }
        }
    }

    private fun loadMemberInfo(data: ConversationUIBean) {
        memberJob?.cancel()
        memberJob = scope.launch {
            LoggerProvider.logger().i(
                tag = TAG,
                msg = "loadMemberInfo :: id = ${data.mConversation?.otherSideMember()?.id}"
            )
            // Without an other-side member id the fetch is skipped, and memberState keeps its
            // previous value.
            val id = data.mConversation?.otherSideMember()?.id ?: return@launch
            val member = memberInfoUseCase.fetch(id)
            ensureActive()
            memberState.emit(member)
        }
    }

    fun close() {
        scope.cancel()
    }
}
