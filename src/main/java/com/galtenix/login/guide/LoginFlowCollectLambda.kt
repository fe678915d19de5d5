/*
 * Suspends while collecting the login result flow, handling every emission through
 * LoginResultCollector.
 */
package com.galtenix.login.guide

suspend fun VestGuideFragment.collectLoginFlow() {
    mViewModel.getLoginResultFlow().collect(LoginResultCollector(this))
}
