/*
 * Hands the fragment's view-model state flow (the default-auth flow) to a DefaultAuthCollector
 * built for that same fragment.
 */
package com.daltavia.ui.login

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectViewModel(fragment: GuideFragment) {
	fragment.mViewModel.stateFlow().collect(DefaultAuthCollector(fragment))
}
