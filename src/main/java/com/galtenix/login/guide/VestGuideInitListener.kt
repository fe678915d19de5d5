/*
 * Handles the guide page's login tap and starts the phone-info request that PhoneInfoCollector
 * later answers. It continues only when fragment.checkPrivacy returns false, then tracks the click
 * and reads the phone text view. A non-empty number shows loading, sets the fragment's two mIsPre
 * flags and calls requestPhoneInfo.
 */
package com.galtenix.login.guide

import android.view.View
import com.daltavia.interfaces.NoDoubleClickListener
import logging.AppLogger
import zj.SensorsTracker
import util.StringUtils
import scene.ActiveScene

/**
 * timeInterval goes to NoDoubleClickListener, and onNoDoubleClick holds the handling.
 */
class VestGuideInitListener(private val fragment: VestGuideFragment, timeInterval: Long) : NoDoubleClickListener(timeInterval) {

    override fun onNoDoubleClick(v: View?) {

        // 校验隐私协议
        if (!fragment.checkPrivacy(fragment.mView?.let { it.lookupGuideVestLoginOneKeyText }, ActiveScene.GUIDE)) {
            /**
             * 埋点 click
             */
            SensorsTracker.trackClick("登录", fragment.mView?.let { it.lookupGuideVestLoginOneKeyText }?.text.toString())
            fragment.mView?.let { it.lookupGuideVestLoginNumText }?.text.toString().run {
                // An empty phone text ends the handler here, so no loading is shown and no request
                // is made.
                if (StringUtils.isEmpty(this)) return
                else {
                    fragment.showLoading()
                    // 存储本次是否为 一键登录
                    fragment.mIsPrePhoneUi = fragment.UI_STATE == fragment.UI_PHONE
                    // PhoneInfoCollector puts these flags into its EventJPush and then resets
                    // them, so they must be set before requestPhoneInfo.
                    fragment.mIsPrePhoneNumberForLogin = true
                    AppLogger.getLogger().i(fragment.TAG, "initListener -> onClick :: getPhoneInfo :::: mIsPrePhoneUi = ${fragment.mIsPrePhoneUi}, " +
                            "mIsPrePhoneNumberForLogin = ${fragment.mIsPrePhoneNumberForLogin}")

                    // 调起认证
                    fragment.mViewModel.requestPhoneInfo()
                }
            }
        }
    }
}
