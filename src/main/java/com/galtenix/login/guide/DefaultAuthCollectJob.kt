/*
 * Suspends collecting the view model's default-auth flow into a DefaultAuthCollector for this
 * fragment.
 */
package com.galtenix.login.guide

suspend fun VestGuideFragment.runDefaultAuthCollectJob() = mViewModel.getDefaultAuthFlow().collect(DefaultAuthCollector(this))
