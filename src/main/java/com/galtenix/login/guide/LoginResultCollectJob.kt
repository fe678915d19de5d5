/*
 * Suspends collecting the view model's login-result flow into a LoginResultCollector for this
 * fragment.
 */
package com.galtenix.login.guide

suspend fun VestGuideFragment.runLoginResultCollectJob() = mViewModel.getLoginResultFlow().collect(LoginResultCollector(this))
