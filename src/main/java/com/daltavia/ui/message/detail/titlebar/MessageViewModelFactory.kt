/*
 * Resolves MessageViewModel through Koin when invoked, usable wherever a () -> MessageViewModel is
 * needed. The owner, extras and parameter providers are evaluated again on each invocation.
 */
package com.daltavia.ui.message.detail.titlebar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import message.conversation.MessageViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class MessageViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parametersProvider: (() -> ParametersHolder)?
) : Function0<MessageViewModel> {
    override fun invoke(): MessageViewModel {
        // Which owner supplies the store determines how widely the instance is shared.
        val store = ownerProvider().viewModelStore
        val creationExtras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Resolution uses the fragment's Koin scope regardless of which store holds the view
        // model.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            MessageViewModel::class,
            store,
            extras = creationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parametersProvider
        )
    }
}
