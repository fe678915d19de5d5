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
import chat.conversation.ConversationRepository
import chat.conversation.LoadConversationUseCase
import member.MemberInfoUseCase
import message.conversation.MessageCommonRepository
import message.conversation.MessageViewModel
import app.message.block.BlockRepository
import app.message.block.BlockViewModel
import app.message.block.SyncMsgBlockUseCase

val messageModule = module {
    // The open chat's conversation: one repository that the chat screen loads and its view models read.
    factory { ConversationRepository() }
    factory { LoadConversationUseCase(get()) }
    factory { MemberInfoUseCase() }
    single { MessageCommonRepository(get(), get()) }
    viewModel { MessageViewModel(get(), get()) }
    factory { BlockRepository() }
    factory { SyncMsgBlockUseCase(get()) }
    viewModel { BlockViewModel(get(), get()) }
    viewModel { com.daltavia.ui.message.detail.diary.HeartDiaryViewModel(NetworkManager.createService(app.message.api.MessageChatApi::class.java)) }
    factory<ChatTaskRepo> { ChatTaskRepoImpl(NetworkManager.createService(MxMsgTaskApi::class.java)) }
    viewModel { GetTaskInfoUseCase(get()) }
    factory<TicketRepo> { TicketRepoImpl(NetworkManager.createService(ExchangeTicketApi::class.java)) }
    viewModel { ExchangeTicketViewModel(get()) }
    factory { valueservice.ValueServiceRepository() }
    viewModel { com.daltavia.ui.message.detail.msglist.MsgListViewModel(get(), get(), get()) }
    // The chat screen's title bar: the other member's status and relation, the friend-card count.
    factory { com.daltavia.ui.message.detail.othermember.status.LoadMemberStatusUseCase(repository.MemberStatusRepository()) }
    viewModel { com.daltavia.ui.message.detail.othermember.status.StatusViewModel(get(), get()) }
    viewModel { relation.RelationStatusViewModel(get()) }
    viewModel { com.daltavia.ui.message.detail.titlebar.TitleBarViewModel(get()) }
    viewModel { bosomfriend.BosomFriendViewModel(get()) }
    viewModel { intimacy.IntimacyViewModel(get()) }
    viewModel { inputstatus.InputStatusViewModel() }
    viewModel { valueservice.ValueServiceViewModel(get()) }
    viewModel { hintcard.HintCardViewModel(get()) }
    // The chat's greeting groups, the male quick response and the sent greeting.
    viewModel { com.daltavia.ui.message.detail.mycall.SendHelloViewModel(get(), app.mycall.SendHelloUseCase(app.mycall.MyCallPopRepoImp())) }
    // The conversation list's banner, visitors, bosom invite, guide tip and intimacy sort guide.
    factory<app.chat.message.MessageGuideRepo> { app.chat.message.MessageGuideRepoImpl(NetworkManager.createService(app.api.ApiService::class.java), NetworkManager.createService(app.message.api.MessageMiscApi::class.java)) }
    viewModel { app.message.viewmodel.ConversationViewModel(get()) }
}
