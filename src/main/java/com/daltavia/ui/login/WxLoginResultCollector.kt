/*
 * Turns each WeChat login result into saved account state and the next screen. The result is a
 * status string, the raw response and the parsed Register. On "success" with an authorised
 * Register, it saves the member, token and user info. It then either opens MainActivity for an
 * existing login, or clears the pre-phone flags and requests phone info to continue registration.
 * On "error" it closes WXEntryActivity and may show a hint dialog. Any other status finishes the
 * host activity. Every handled branch records a login_or_register action, with fields from one of
 * the fill helpers.
 */
package com.daltavia.ui.login

import bus.EventBus
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResponse
import app.account.AccountInfoManager
import toast.ToastUtil
import app.delegate.ActivityUtils
import account.event.AccountLoginEvent
import android.content.Intent
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.authSuccess
import com.daltavia.model.ext.doSaveFile
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.Register
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PermissionUtils
import com.daltavia.utils.PreferenceUtils
import lifecycle.LifecycleService
import logging.LoggerHolder
import me.daltavia.R
import me.daltavia.wxapi.WXEntryActivity
import app.tracker.ActionTracker
import navigation.ContextStarter
import service.ServiceLocator
import json.JsonHelper

class WxLoginResultCollector(
  private val guide: GuideFragment
) : FlowCollector<Triple<String, ApiResponse<Register>?, Register?>> {

  /**
   * Fills the success fields. A null auth_id becomes an empty string, and so does the device token,
   * since the ApiResponse keeps no raw request to read its DeviceToken header from; every key is
   * always written.
   */
  private fun fillWxSuccess(
    register: Register,
    sr: Triple<String, ApiResponse<Register>?, Register?>,
    track: HashMap<String, String>
  ) {
    track["tag"] = "GuideActivity"
    track["action"] = register.action
    track["result"] = "success"
    track["login_type"] = "Wx"
    track["auth_id"] = register.auth_id ?: ""
    track["device_token"] = ""
  }

  /**
   * The error code is stored as text, or as an empty string when the response or its code is null.
   */
  private fun fillWxError(
    sr: Triple<String, ApiResponse<Register>?, Register?>,
    track: HashMap<String, String>
  ) {
    track["tag"] = "GuideActivity"
    track["result"] = "error"
    track["code"] = sr.second?.code?.toString() ?: ""
    track["login_type"] = "Wx"
  }

  private fun fillWxFail(track: HashMap<String, String>) {
    track["tag"] = "GuideActivity"
    track["result"] = "fail"
    track["login_type"] = "Wx"
  }

  override suspend fun emit(value: Triple<String, ApiResponse<Register>?, Register?>) {
    // Loading is hidden before any branch. This covers a success whose Register is null or not
    // authorised, which otherwise does nothing and is not tracked.
    guide.hideLoading()
    if (value.first == "success") {
      value.third?.run {
        if (authSuccess()) {
          ServiceLocator.getService(LifecycleService::class.java)?.onEvent("success_wechat_login")
          doSaveFile()
          LogUtils2.d(
            guide.TAG,
            "onResp :: success res = $this"
          )
          // The member, token and JSON user info are stored before any navigation, event post or
          // phone-info request in either action branch.
          ExtCurrentMember.save(guide.context, this)
          AccountInfoManager.saveToken(token)
          AccountInfoManager.saveUserInfo(JsonHelper.toJson(this))
          // The registration time is saved only when present, so an earlier stored value is not
          // overwritten with null.
          if (register_at != null) {
            PreferenceUtils.putString(
              guide.context,
              "user_register_at",
              register_at
            )
          }
          val intent = Intent()
          // An action of "login" records login type "l", marks registration done, commits the
          // preferences and posts the login event, all before MainActivity starts.
          if ("login" == action) {
            PermissionUtils.recordLoginType(register_at, "l")

            intent.setClass(
              guide.requireContext(),
              MainActivity::class.java
            )
            PreferenceUtils.putBoolean("register_status", false)
            PreferenceUtils.putBoolean("finish_base_infos", true)
            PreferenceUtils.commit()

            EventBus.post(
              AccountLoginEvent(
                user_id ?: "",
                token ?: ""
              )
            )
            ServiceLocator.getService(LifecycleService::class.java)
              ?.onEvent("on_wechat_login_ok")
            guide.context?.let { ContextStarter.start(it, intent) }
          } else {
            PermissionUtils.recordLoginType("", "r")
            ServiceLocator.getService(LifecycleService::class.java)
              ?.onEvent("on_wechat_auth_ok")
            // The bind-phone toast shows only when state equals this value and the screen is not
            // UI_NORMAL.
            if (guide.state == "wechat_sdk_demo_test" &&
              guide.UI_STATE != guide.UI_NORMAL
            ) {
              ToastUtil.showSuccess("登录成功请绑定手机号")
            }
            guide.isLogin = true
            // Both flags are cleared, so the EventJPush that PhoneInfoCollector later sends for
            // this request carries false for both.
            guide.mIsPrePhoneUi = false
            guide.mIsPrePhoneNumberForLogin = false
            LoggerHolder.get().i(
              guide.TAG,
              "goToNextStep -> onResponse :: getPhoneInfo :::: mIsPrePhoneUi = ${guide.mIsPrePhoneUi}, mIsPrePhoneNumberForLogin = ${guide.mIsPrePhoneNumberForLogin}"
            )
            guide.mViewModel.getPhoneInfo()
          }
          // Tracking runs only for authorised results, after the navigation or phone-info request
          // has started; this@run is the Register.
          ActionTracker.get().track("/action/login_or_register") {
            fillWxSuccess(this@run, value, this)
          }
        }
      }
    } else if (value.first == "error") {
      ServiceLocator.getService(LifecycleService::class.java)
        ?.onEvent("error_wechat_login")
      ActivityUtils.closeActivity(
        guide.activity,
        WXEntryActivity::class.java
      )
      ActionTracker.get().track("/action/login_or_register") {
        fillWxError(value, this)
      }
      // Only response code 50105 adds the hint dialog; other error codes just close the entry
      // activity.
      if (value.second?.code == 50105) {
        guide.showContentHintDialog(
          guide.getString(R.string.wechat_login_error_hint)
        )
      }
    } else {
      ServiceLocator.getService(LifecycleService::class.java)
        ?.onEvent("error_wechat_login")
      ActionTracker.get().track("/action/login_or_register") {
        fillWxFail(this)
      }
      guide.activity?.finish()
    }
  }
}
