/*
 * Ends the login flow started by loginOrAuth. Each result hides the loading shown earlier. A false
 * result also opens manual input, with a phone flag taken from UI_STATE.
 */
package com.galtenix.login.guide

import com.daltavia.ui.me.bean.Register
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class LoginResultCollector(private val fragment: VestGuideFragment) : FlowCollector<Pair<Boolean, Register?>> {

    override suspend fun emit(value: Pair<Boolean, Register?>) = collectLoginResult(value)

    private fun collectLoginResult(it: Pair<Boolean, Register?>) {
        AppLogger.getLogger().i(fragment.TAG, "initViewModel -> loginResult :: first = ${it.first}")
        fragment.hideLoading()
        // The Register value is never read, and only the boolean decides the fallback.
        if (!it.first) fragment.mViewModel.goToManualInput(fragment.context, fragment.UI_STATE == fragment.UI_PHONE)
    }
}
