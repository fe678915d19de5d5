/*
 * Suspends while collecting the default-auth flow, passing each value to DefaultAuthCollector.
 */
package com.daltavia.ui.login

suspend fun GuideFragment.loadDefaultAuth(){
  mViewModel.defaultAuthFlow().collect(DefaultAuthCollector(this))
}
