/*
 * The Koin module of messages and conversations, one of the modules AppDelegate starts.
 */
package message

import app.chat.message.ChatTaskRepo
import app.chat.message.ChatTaskRepoImpl
import app.chat.message.TicketRepo
import app.chat.message.TicketRepoImpl
import app.message.api.ExchangeTicketApi
import app.message.api.MxMsgTaskApi
import app.message.viewmodel.ExchangeTicketViewModel
import app.message.viewmodel.GetTaskInfoUseCase
import app.network3.NetworkManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.dsl.onClose
import org.koin.dsl.ScopeDSL
import com.daltavia.ui.message.MessageDialogUI
import com.daltavia.ui.message.MessageUI
import chat.conversation.ConversationRepository
import chat.conversation.LoadConversationUseCase
import member.MemberInfoUseCase
import message.conversation.MessageCommonRepository
import message.conversation.MessageViewModel
import app.message.block.BlockRepository
import app.message.block.BlockViewModel
import app.message.block.SyncMsgBlockUseCase

val messageModule = module {
    factory { ConversationRepository() }
    factory { LoadConversationUseCase(get()) }
    factory { MemberInfoUseCase() }
    // Each chat screen (the page and its pop-up form) has its own conversation repository, which
    // its view models read.
    scope<MessageUI> { chatScope() }
    scope<MessageDialogUI> { chatScope() }
    factory { BlockRepository() }
    factory { SyncMsgBlockUseCase(get()) }
    viewModel { com.daltavia.ui.message.detail.diary.HeartDiaryViewModel(NetworkManager.createService(app.message.api.MessageChatApi::class.java)) }
    factory<ChatTaskRepo> { ChatTaskRepoImpl(NetworkManager.createService(MxMsgTaskApi::class.java)) }
    viewModel { GetTaskInfoUseCase(get()) }
    factory<TicketRepo> { TicketRepoImpl(NetworkManager.createService(ExchangeTicketApi::class.java)) }
    viewModel { ExchangeTicketViewModel(get()) }
    factory { valueservice.ValueServiceRepository() }
    // The chat screen's title bar: the other member's status.
    factory { com.daltavia.ui.message.detail.othermember.status.LoadMemberStatusUseCase(repository.MemberStatusRepository()) }
    viewModel { inputstatus.InputStatusViewModel() }
    // The chat input's panel state, its button rows and the screen actions they ask for.
    viewModel { com.daltavia.ui.message.detail.input.InputViewModel() }
    // The chat gift piece's dialog flags (keep-giving and gift offer dialogs).
    viewModel { quadelio.GiftShadowViewModel() }
    viewModel { valueservice.ValueServiceViewModel(get()) }
    // The conversation list's banner, visitors, bosom invite, guide tip and intimacy sort guide.
    factory<app.chat.message.MessageGuideRepo> { app.chat.message.MessageGuideRepoImpl(NetworkManager.createService(app.api.ApiService::class.java), NetworkManager.createService(app.message.api.MessageMiscApi::class.java)) }
    viewModel { app.message.viewmodel.ConversationViewModel(get()) }
}

/** One chat screen's conversation repository and the view models that read it. */
private fun ScopeDSL.chatScope() {
    scoped { MessageCommonRepository(get(), get()) } onClose { it?.close() }
    viewModel { MessageViewModel(get(), get()) }
    viewModel { BlockViewModel(get(), get()) }
    viewModel { com.daltavia.ui.message.detail.msglist.MsgListViewModel(get(), get(), get()) }
    // The chat's sends from the input bar (the screen hands it its sender).
    viewModel { app.chat.send.SendMsgViewModel(get()) }
    // The voice panel's shared view models (InputBottomAudioFragment).
    viewModel { draft.DraftViewModel() }
    viewModel { draft.PanelViewModel() }
    viewModel { gradient.GradientIncomeViewModel() }
    viewModel { popup.PopupClickViewModel() }
    // The chat's 1v1 calls (the list's call cards) and the call check.
    viewModel { com.daltavia.ui.message.detail.rtc.RtcViewModel(get()) }
    // The title bar: the other member's status and relation, the friend-card count.
    viewModel { com.daltavia.ui.message.detail.othermember.status.StatusViewModel(get(), get()) }
    viewModel { relation.RelationStatusViewModel(get()) }
    viewModel { com.daltavia.ui.message.detail.titlebar.TitleBarViewModel(get()) }
    viewModel { bosomfriend.BosomFriendViewModel(get()) }
    viewModel { intimacy.IntimacyViewModel(get()) }
    viewModel { hintcard.HintCardViewModel(get()) }
    // The chat's greeting groups, the male quick response and the sent greeting.
    viewModel { com.daltavia.ui.message.detail.mycall.SendHelloViewModel(get(), app.mycall.SendHelloUseCase(app.mycall.MyCallPopRepoImp())) }
}
