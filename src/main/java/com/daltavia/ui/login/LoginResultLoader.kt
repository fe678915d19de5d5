/*
 * Suspends while collecting the login result flow, passing each value to LoginResultCollector.
 */
package com.daltavia.ui.login

suspend fun GuideFragment.loadLoginResult(){
  mViewModel.loginResultFlow().collect(LoginResultCollector(this))
}
