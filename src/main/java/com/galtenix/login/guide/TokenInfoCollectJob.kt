/*
 * Suspends collecting the view model's token-info flow into a TokenInfoCollector for this
 * fragment.
 */
package com.galtenix.login.guide

suspend fun VestGuideFragment.runTokenInfoCollectJob() = mViewModel.getTokenInfoFlow().collect(TokenInfoCollector(this))
