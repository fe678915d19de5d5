/*
 * Turns each WeChat login result emitted by the fragment's view model into persistence, navigation,
 * analytics and UI changes on VestGuideFragment. The first element of the Triple picks one of
 * three branches: "success", "error" or anything else. An authorized "success" account is stored.
 * An existing login then opens MainActivity, while any other action resets the fragment's phone
 * flags and asks the view model for phone info. Fragment members are reached through
 * with(fragment), and requireContext throws if the fragment is detached when a value arrives.
 */
package com.galtenix.login.guide

import account.event.AccountLoginEvent
import android.content.Intent
import app.account.AccountInfoManager
import app.delegate.ActivityUtils
import app.tracker.ActionTracker
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.authSuccess
import com.daltavia.model.ext.doSaveFile
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.Register
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PermissionUtils
import com.daltavia.utils.PreferenceUtils
import json.JsonHelper
import kotlinx.coroutines.flow.FlowCollector
import lifecycle.LifecycleService
import logging.LoggerHolder
import me.daltavia.R
import me.daltavia.wxapi.WXEntryActivity
import navigation.ContextStarter
import network.ApiResponse
import service.ServiceLocator
import toast.ToastUtil

class WxLoginResultCollector(private val fragment: VestGuideFragment) :
    FlowCollector<Triple<String, ApiResponse<Register>?, Register?>> {

    override suspend fun emit(value: Triple<String, ApiResponse<Register>?, Register?>) {
        handleLoginResult(value)
    }

    // first: result status, second: API response, third: registered account
    fun handleLoginResult(res: Triple<String, ApiResponse<Register>?, Register?>) {
        with(fragment) {
            // hideLoading runs before any branching, so the loading view is dismissed even on the
            // early return for an unauthorized account.
            hideLoading()
            if (res.first == "success") {
                // A "success" status with a null account does nothing beyond hiding the loading
                // view, and no analytics are tracked.
                res.third?.let { data ->
                    if (data.authSuccess()) {
                        ServiceLocator.getService(LifecycleService::class.java)?.onEvent("success_wechat_login")

                        // The account, token and user JSON are persisted before the action check,
                        // so both the login and registration paths run with them already saved.
                        data.doSaveFile()
                        LogUtils2.info(TAG, "onResp :: success res = $data")
                        ExtCurrentMember.save(context, data)
                        AccountInfoManager.saveToken(data.token)
                        AccountInfoManager.saveUserInfo(JsonHelper.toJson(data))
                        // register_at is written only when present, and a null value leaves any
                        // earlier stored value untouched.
                        data.register_at?.let {
                            PreferenceUtils.saveString(context, "user_register_at", it)
                        }
                        val intent = Intent()
                        // Only the exact action "login" opens MainActivity, while any other
                        // action, including null, takes the registration path.
                        if ("login" == data.action) {
                            PermissionUtils.recordLoginType(data.register_at, "l")
                            intent.setClass(requireContext(), MainActivity::class.java)
                            PreferenceUtils.saveBoolean("register_status", false)
                            PreferenceUtils.saveBoolean("finish_base_infos", true)

                            PreferenceUtils.commit()

                            // A null user_id or token is posted as an empty string rather than
                            // skipping the event.
                            EventBusManager.post(AccountLoginEvent(data.user_id ?: "", data.token ?: ""))
                            ServiceLocator.getService(LifecycleService::class.java)
                                ?.onEvent("on_wechat_login_ok")
                            context?.let { ContextStarter.start(it, intent) }
                        } else {
                            PermissionUtils.recordLoginType("", "r")
                            ServiceLocator.getService(LifecycleService::class.java)?.onEvent("on_wechat_auth_ok")
                            // The toast shows only when state equals the demo marker and UI_STATE
                            // is not UI_NORMAL.
                            if ("wechat_sdk_demo_test" == state) {
                                if (UI_STATE != UI_NORMAL) {
                                    ToastUtil.show("登录成功请绑定手机号")
                                }
                            }

                            // These flags are reset before getPhoneInfo is requested, so the phone
                            // step that follows reads them already updated.
                            isLogin = true
                            mIsPrePhoneUi = false
                            mIsPrePhoneNumberForLogin = false

                            LoggerHolder.get()
                                .i(TAG, "goToNextStep -> onResponse :: getPhoneInfo :::: mIsPrePhoneUi = $mIsPrePhoneUi, mIsPrePhoneNumberForLogin = $mIsPrePhoneNumberForLogin")
                            mViewModel.getPhoneInfo()
                        }
                        // Tracking runs for both actions. The ApiResponse keeps no raw request, so
                        // the DeviceToken header is sent as "".
                        ActionTracker.get().track("/action/login_or_register") {
                            this["tag"] = "GuideActivity"
                            this["action"] = data.action ?: ""
                            this["result"] = "success"
                            this["login_type"] = "Wx"
                            this["auth_id"] = data.auth_id ?: ""
                            this["device_token"] = ""
                        }
                    } else {
                        // This returns from handleLoginResult itself, not just the let block, so a
                        // failed authSuccess skips both persistence and tracking.
                        return
                    }
                }
            } else if (res.first == "error") {
                ServiceLocator.getService(LifecycleService::class.java)?.onEvent("error_wechat_login")

                ActivityUtils.closeActivity(activity, WXEntryActivity::class.java)
                ActionTracker.get().track("/action/login_or_register") {
                    this["tag"] = "GuideActivity"
                    this["result"] = "error"
                    this["code"] = res.second?.code?.toString() ?: ""
                    this["login_type"] = "Wx"
                }

                // Only response code 50105 shows the hint dialog, and other error codes are just
                // tracked.
                if (res.second?.code == 50105) showContentHintDialog(getString(R.string.wechat_login_error_hint))
            } else {
                // Any status other than "success" or "error" is tracked as "fail" and finishes the
                // host activity, with a null activity skipping the finish.
                ServiceLocator.getService(LifecycleService::class.java)?.onEvent("error_wechat_login")

                ActionTracker.get().track("/action/login_or_register") {
                    this["tag"] = "GuideActivity"
                    this["result"] = "fail"
                    this["login_type"] = "Wx"
                }

                activity?.finish()
            }
        }
    }
}
