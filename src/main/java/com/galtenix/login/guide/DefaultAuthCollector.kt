/*
 * Hides the fragment's loading whenever the default-auth flow emits, whatever the value.
 */
package com.galtenix.login.guide

import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class DefaultAuthCollector(private val fragment: VestGuideFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = collectDefaultAuth(value)

    /**
     * The Boolean is only received; the log and hideLoading run the same for true and false.
     */
    private fun collectDefaultAuth(it: Boolean) {
        AppLogger.getLogger().i(fragment.TAG, "initViewModel -> defaultAuth ::")
        fragment.hideLoading()
    }
}
