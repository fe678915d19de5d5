/*
 * Koin module that gives a new local message store (`AliPayRepository`) each time it is asked for,
 * and builds `MessageSelectViewModel` with two injected dependencies.
 */
package app.chat.di

import app.report.msgselect.MessageSelectViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.notify.guide.MsgListRepository
import repo.AliPayRepository

val chatModule = module() {
    factory<AliPayRepository>() {
        AliPayRepository()
    }
    factory { MsgListRepository() }
    viewModel<MessageSelectViewModel> {
        MessageSelectViewModel(get(), get())
    }
}
