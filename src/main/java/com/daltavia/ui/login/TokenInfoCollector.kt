/*
 * Handles each one-key token result. A null success flag is skipped. On success with a non-empty
 * auth id, it sets the pre-phone flags and wx mode and starts loginOrAuth. On any other result it
 * shows an error toast and resets the login UI. When token data is present, the result is tracked
 * under the screen's page name and the login flow is finished, whether or not it succeeded.
 */
package com.daltavia.ui.login

import kotlinx.coroutines.flow.FlowCollector
import com.daltavia.model.ext.ExtCurrentMember
import util.StringUtils
import logging.LoggerHolder
import toast.ToastUtil

class TokenInfoCollector(
  private val guide: GuideFragment
) : FlowCollector<Pair<Boolean?, com.daltavia.ui.login.bean.TokenInfoData?>> {
  override suspend fun emit(value: Pair<Boolean?, com.daltavia.ui.login.bean.TokenInfoData?>) {
    LoggerHolder.get().i(
      guide.TAG,
      "initViewModel -> tokenInfo :: first = ${value.first}, mIsPrePhoneUi = ${guide.mIsPrePhoneUi}, mIsPrePhoneNumberForLogin = ${guide.mIsPrePhoneNumberForLogin}"
    )

    if(value.first == null){
      return
    }

    val phoneToken = value.second
    if(value.first == true && !StringUtils.isEmpty(guide.mViewModel.getAuthId())){
      var type = "login"
      var authId : String? = null
      // Off the phone screen the call becomes "auth_bind" with the current member's auth id. On
      // the phone screen it stays "login" with a null authId.
      if (guide.UI_STATE != guide.UI_PHONE){
        type = "auth_bind"
        authId = ExtCurrentMember.mine(guide.context).auth_id
      }
      guide.mIsPrePhoneUi = (guide.UI_STATE == guide.UI_PHONE)
      guide.mIsPrePhoneNumberForLogin = true
      // Wx mode is set from the screen state just before loginOrAuth, so the view model knows
      // which screen started it.
      guide.mViewModel.setWxMode(guide.UI_STATE == guide.UI_WX)

      LoggerHolder.get().i(
        guide.TAG,
        "initViewModel -> tokenInfo :: loginOrAuth :::: mIsPrePhoneUi = ${guide.mIsPrePhoneUi}, mIsPrePhoneNumberForLogin = ${guide.mIsPrePhoneNumberForLogin}"
      )
      guide.mViewModel.loginOrAuth(guide.context,type,authId)
    }else{
      ToastUtil.showError("一键登录失败，请手动输入")
      guide.mViewModel.resetLogin(guide.context, guide.UI_STATE == guide.UI_PHONE)
    }
    phoneToken?.let {
      guide.mViewModel.trackTokenResult(
        if(guide.UI_STATE == guide.UI_PHONE)  "注册页" else "认证页",
        value.first == true,
        if(value.first == true) "成功" else it.code.toString()
      )
      guide.mViewModel.finishLoginFlow()
    }
  }
}
