/*
 * Acts as a lazy factory function: each call gathers the activity's view-model store, creation
 * extras and Koin scope and hands them to Koin's resolveViewModel, so repeated calls against the
 * same store return the view model already held there.
 */
package com.obrovan.core.liveroom.ui.guide.expression

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import viewmodel.ExpressionFavorViewModel

/**
 * View-model provider for expression favor view model.
 *
 * Resolves the view model from the activity's Koin scope, falling back to the
 * activity's default creation extras when no producer is given.
 */
@OptIn(KoinInternalApi::class)
internal class ExpressionFavorViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ExpressionFavorViewModel {

    override fun invoke(): ExpressionFavorViewModel {
        val store = activity.viewModelStore
        // A non-null producer always wins; the activity's default extras are used only when no
        // producer was given.
        val finalExtras = (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
        val scope = activity.getKoinScope()
        // The qualifier and parameters pass through untouched, with parameters kept as a lambda
        // rather than an evaluated holder.
        return resolveViewModel(
            ExpressionFavorViewModel::class,
            store,
            extras = finalExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
