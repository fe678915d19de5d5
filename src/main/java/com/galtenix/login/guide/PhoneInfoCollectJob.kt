/*
 * Suspends collecting the view model's phone-info flow into a PhoneInfoCollector for this
 * fragment.
 */
package com.galtenix.login.guide

suspend fun VestGuideFragment.runPhoneInfoCollectJob(): Nothing = mViewModel.getPhoneInfoFlow().collect(PhoneInfoCollector(this))
