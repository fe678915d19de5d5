/*
 * Suspends while collecting the phone-info flow, passing each value to PhoneInfoCollector.
 */
package com.daltavia.ui.login

suspend fun GuideFragment.loadPhoneInfo(){
  mViewModel.phoneInfoFlow().collect(PhoneInfoCollector(this))
}
