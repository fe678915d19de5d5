/*
 * Suspends collecting the view model's token-info flow into a TokenInfoCollector for this
 * fragment.
 */
package com.galtenix.login.guide

suspend fun VestGuideFragment.runTokenInfoCollectJob(): Nothing = mViewModel.getTokenInfoFlow().collect(TokenInfoCollector(this))
