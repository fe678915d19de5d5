/*
 * Hands the fragment's view-model state flow to a GuideFragmentFlowCollector built for that same
 * fragment.
 */
package com.daltavia.ui.login

import EB.sam

suspend fun sam.collectViewModel(fragment: GuideFragment) {
	fragment.mViewModel.stateFlow().s(GuideFragmentFlowCollector(fragment))
}
