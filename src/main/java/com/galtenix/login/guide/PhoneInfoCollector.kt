/*
 * Reacts to each phone-info result by forwarding the number and the fragment's mIsPre flags to
 * onMessageEvent as an EventJPush. It then clears the flags and tracks the outcome.
 */
package com.galtenix.login.guide

import com.daltavia.event.EventJPush
import com.daltavia.ui.login.bean.PhoneInfoData
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class PhoneInfoCollector(private val fragment: VestGuideFragment) : FlowCollector<Pair<Boolean?, PhoneInfoData?>> {

    override suspend fun emit(value: Pair<Boolean?, PhoneInfoData?>) = collectPhoneInfo(value)

    private fun collectPhoneInfo(it: Pair<Boolean?, PhoneInfoData?>) {
        AppLogger.getLogger().i(fragment.TAG, "initViewModel -> phoneInfo :: first = ${it.first}, " +
                "mIsPrePhoneUi = ${fragment.mIsPrePhoneUi}, mIsPrePhoneNumberForLogin = ${fragment.mIsPrePhoneNumberForLogin}")
        // A null first is skipped before any side effect, so the flags stay set for a later
        // result.
        if (it.first == null) return

        fragment.onMessageEvent(EventJPush(
                fragment.mViewModel.getPhoneNumber(),
                fragment.mIsPrePhoneUi,
                fragment.mIsPrePhoneNumberForLogin
        ))

        // 恢复
        fragment.mIsPrePhoneUi = false
        // Clearing both flags stops a later result from reusing this request's state.
        fragment.mIsPrePhoneNumberForLogin = false

        it.second?.run {
            // This runs only when PhoneInfoData is present; a failure reports its code as text.
            fragment.mViewModel.trackPhoneInfoResult("注册页", it.first == true, if (it.first == true) "成功" else "$code")
        }
    }
}
