/*
 * Suspends collecting the view model's phone-info flow into a PhoneInfoCollector for this
 * fragment.
 */
package com.galtenix.login.guide

suspend fun VestGuideFragment.runPhoneInfoCollectJob() = mViewModel.getPhoneInfoFlow().collect(PhoneInfoCollector(this))
