/*
 * Suspends while collecting the token flow, passing each value to TokenInfoCollector.
 */
package com.daltavia.ui.login

suspend fun GuideFragment.loadTokenInfo() {
  mViewModel.tokenInfoFlow().collect(TokenInfoCollector(this))
}
