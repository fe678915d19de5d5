/*
 * Turns each token result into a login or a manual-input fallback. A null first is ignored.
 * Success with a non-empty login token picks the call from UI_STATE, sets the mIsPre flags and the
 * WX source, then calls loginOrAuth; any other case shows a toast and opens manual input. A
 * present TokenInfoData is then tracked and the token info reset.
 */
package com.galtenix.login.guide

import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.login.bean.TokenInfoData
import util.StringUtils
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import toast.ToastUtil

class TokenInfoCollector(private val fragment: VestGuideFragment) : FlowCollector<Pair<Boolean?, TokenInfoData?>> {

    override suspend fun emit(value: Pair<Boolean?, TokenInfoData?>) = collectTokenInfo(value)

    private fun collectTokenInfo(it: Pair<Boolean?, TokenInfoData?>) {
        AppLogger.getLogger().i(fragment.TAG, "initViewModel -> tokenInfo :: first = ${it.first}, " +
                "mIsPrePhoneUi = ${fragment.mIsPrePhoneUi}, mIsPrePhoneNumberForLogin = ${fragment.mIsPrePhoneNumberForLogin}")
        if (it.first == null) return

        // Both checks are needed: a true first with an empty getLoginToken() still takes the
        // fallback branch.
        if (it.first == true && !StringUtils.isEmpty(fragment.mViewModel.getLoginToken())) {
            val uniqueId: String?
            val paraStr: String

            // 根据当前 UI 状态确定调用登陆 还是 三方认证
            if (fragment.UI_STATE == fragment.UI_PHONE) {
                paraStr = "login"
                // For example, UI_STATE == UI_PHONE sends "login" with no id; any other state
                // sends "auth_bind" with the current member's auth_id.
                uniqueId = null
            } else {
                paraStr = "auth_bind"
                uniqueId = ExtCurrentMember.mine(fragment.context).auth_id
            }

            // 存储本次是否为 一键登录
            fragment.mIsPrePhoneUi = fragment.UI_STATE == fragment.UI_PHONE
            // These flags are set again here because PhoneInfoCollector clears them after its own
            // result.
            fragment.mIsPrePhoneNumberForLogin = true
            // setFromWx gets true only when UI_STATE equals UI_WX.
            fragment.mViewModel.setFromWx(fragment.UI_STATE == fragment.UI_WX)
            AppLogger.getLogger().i(fragment.TAG, "initViewModel -> tokenInfo :: loginOrAuth :::: mIsPrePhoneUi = ${fragment.mIsPrePhoneUi}, " +
                    "mIsPrePhoneNumberForLogin = ${fragment.mIsPrePhoneNumberForLogin}")
            fragment.mViewModel.loginOrAuth(fragment.context, paraStr, uniqueId)
        } else {
            // 弹 toast
            ToastUtil.show("一键登录失败，请手动输入")

            // 去到 手动输入页面
            fragment.mViewModel.goToManualInput(fragment.context, fragment.UI_STATE == fragment.UI_PHONE)
        }

        // Tracking and resetTokenInfo run only when TokenInfoData is present, in either branch.
        it.second?.run {
            // Phone-state results are tracked as the register page and all others as the auth
            // page.
            val pageName = if (fragment.UI_STATE == fragment.UI_PHONE) "注册页" else "认证页"
            fragment.mViewModel.trackTokenInfoResult(pageName, it.first == true, if (it.first == true) "成功" else "$code")
            fragment.mViewModel.resetTokenInfo()
        }
    }
}
