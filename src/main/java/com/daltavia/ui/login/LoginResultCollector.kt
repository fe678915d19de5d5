/*
 * Hides the loading indicator for every login result. On failure it also resets the login UI for
 * the phone or non-phone screen, so the user can try again.
 */
package com.daltavia.ui.login

import kotlinx.coroutines.flow.FlowCollector
import com.daltavia.ui.me.bean.Register
import logging.LoggerHolder

class LoginResultCollector(
  private val guide: GuideFragment
)  : FlowCollector<Pair<Boolean, Register?>> {
  override suspend fun emit(value: Pair<Boolean, Register?>) {
    LoggerHolder.get().i(guide.TAG,"initViewModel -> loginResult :: first = ${value.first}")
    guide.hideLoading()
    if(!value.first){
      guide.mViewModel.resetLogin(guide.context, guide.UI_STATE == guide.UI_PHONE)
    }
  }
}
