/*
 * Handles a tap on the one-key login button. It passes the privacy check and records the click,
 * and it requests phone info only when the number label has non-blank text. Before the request it
 * sets flags that PhoneInfoCollector reads back.
 */
package com.daltavia.ui.login

import scene.ActiveScene
import android.view.View
import com.daltavia.interfaces.NoDoubleClickListener
import util.StringUtils
import logging.LoggerHolder
import zj.SensorsTracker

class GuideInitListener(
  private val guide: GuideFragment,
  interval: Long
) : NoDoubleClickListener(interval) {

  override fun onNoDoubleClick(v: View?) {
    if (guide.checkPrivacy(guide.mLoginOnekeyBt, ActiveScene.GUIDE)) return
    SensorsTracker.trackClick(
      "登录",
      guide.mLoginOnekeyBt?.text.toString()
    )
    val num = guide.mLoginOnekeyNum?.text.toString()
    // A blank number returns before showLoading, so no loading indicator is left without a request
    // behind it.
    if (StringUtils.isBlank(num)) {
      return
    }
    guide.showLoading()
    // Both flags are read and then cleared by PhoneInfoCollector when the phone-info result
    // arrives.
    guide.mIsPrePhoneUi = (guide.UI_STATE == guide.UI_PHONE)
    guide.mIsPrePhoneNumberForLogin = true

    LoggerHolder.get().i(
      guide.TAG,
      "initListener -> onClick :: getPhoneInfo :::: mIsPrePhoneUi = ${guide.mIsPrePhoneUi}, mIsPrePhoneNumberForLogin = ${guide.mIsPrePhoneNumberForLogin}"
    )
    guide.mViewModel.getPhoneInfo()
  }
}
