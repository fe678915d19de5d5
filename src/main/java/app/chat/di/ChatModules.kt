/*
 * Koin module that gives a new `AliPayRepo` each time `AliPayRepository` is asked for, and builds
 * `MessageSelectViewModel` with two injected dependencies.
 */
package app.chat.di

import app.report.msgselect.MessageSelectViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import payment.AliPayRepository
import payment.AliPayRepo

val chatModule = module() {
    factory<AliPayRepository>() {
        AliPayRepo()
    }
    viewModel<MessageSelectViewModel> {
        MessageSelectViewModel(get(), get())
    }
}
