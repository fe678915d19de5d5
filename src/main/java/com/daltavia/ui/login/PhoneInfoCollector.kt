/*
 * Handles each phone-info result. A null success flag is ignored. Otherwise the fragment gets an
 * EventJPush built from the current uid and the two pre-phone flags set by whoever started the
 * request. The flags are then reset and the outcome is tracked.
 */
package com.daltavia.ui.login

import kotlinx.coroutines.flow.FlowCollector
import com.daltavia.event.EventJPush
import com.daltavia.ui.login.bean.PhoneInfoData
import logging.LoggerHolder

class PhoneInfoCollector(
  private val guide: GuideFragment
) : FlowCollector<Pair<Boolean?,PhoneInfoData?>> {

  override suspend fun emit(value: Pair<Boolean?,PhoneInfoData?>) {
    LoggerHolder.get().i(
      guide.TAG,
      "initViewModel -> phoneInfo :: first = ${value.first}, mIsPrePhoneUi = ${guide.mIsPrePhoneUi}, mIsPrePhoneNumberForLogin = ${guide.mIsPrePhoneNumberForLogin}"
    )

    if(value.first == null){
      return
    }

    guide.onMessageEvent(EventJPush(
      guide.mViewModel.currentUid(),
      guide.mIsPrePhoneUi,
      guide.mIsPrePhoneNumberForLogin
    ))
    // The flags are reset only after the event is built, so the event carries the values of this
    // request and a later result starts from false.
    guide.mIsPrePhoneUi = false
    guide.mIsPrePhoneNumberForLogin = false

    // Tracking needs the data object, so a failure reports its code as text and a success reports
    // the success label.
    value.second?.let {
      guide.mViewModel.trackLoginResult("注册页",
        value.first == true,
        if(value.first == true) "成功" else it.code.toString()
      )
    }
  }
}
