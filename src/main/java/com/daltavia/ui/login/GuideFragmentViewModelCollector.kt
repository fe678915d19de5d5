/*
 * Hands the fragment's view-model state flow to a GuideFragmentFlowCollector built for that same
 * fragment.
 */
package com.daltavia.ui.login

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectViewModel(fragment: GuideFragment) {
	fragment.mViewModel.stateFlow().collect(GuideFragmentFlowCollector(fragment))
}
