/*
 * Decides whether wx login and wx payment are offered, using the same order of checks for both. A
 * missing wx app id always disables it, and device wx support enables it. Otherwise, only being in
 * a live room with the matching harmony_os_config flag set enables it.
 */
package com.daltavia.utils

import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.config.harmony.HarmonyOsConfig
import app.share2.ThirdPartyAppSupport

object HarmonyWxUtils {

    /** Whether WeChat is on this device (the sign-in and share buttons need it). */
    @JvmStatic
    fun isWxInstalled(): Boolean = ThirdPartyAppSupport.isSupportWx(AppContextHolder.getContext())

    @JvmStatic
    fun isWxLoginEnabled(): Boolean {
        val wxAppId = ThirdPartyAppSupport.getWxAppId(AppContextHolder.getContext())
        // 1. wx app id 为空，不支持微信登录
        if (wxAppId.isNullOrBlank()) {
            return false
        }
        // 2. 支持微信
        if (ThirdPartyAppSupport.isSupportWx(AppContextHolder.getContext())) {
            return true
        }
        // 3. 不在直播间里面
        if (!LiveRoomViewModel.isInLiveRoom()) {
            return false
        }
        // 4. 直播间里面 && 命中鸿蒙配置
        if (getHarmonyOsConfig().force_enable_wx_for_login?.enabled() == true) {
            return true
        }
        return false
    }

    @JvmStatic
    fun isWxPaymentEnabled(): Boolean {
        val wxAppId = ThirdPartyAppSupport.getWxAppId(AppContextHolder.getContext())
        // 1. Wx app id 为空，不支持微信支付
        if (wxAppId.isNullOrBlank()) {
            return false
        }
        // 2. 支持微信
        if (ThirdPartyAppSupport.isSupportWx(AppContextHolder.getContext())) {
            return true
        }
        // 3. 未进入直播间
        if (!LiveRoomViewModel.isInLiveRoom()) {
            return false
        }
        // 4. 直播间里面 && 命中鸿蒙配置
        if (getHarmonyOsConfig().force_enable_wx_for_payment?.enabled() == true) {
            return true
        }
        return false
    }

    fun getHarmonyOsConfig(): HarmonyOsConfig {
        // Falls back to a default HarmonyOsConfig, so callers always get an object, though its
        // flags can still be null.
        return ConfigUtil.getConfigNotNull().harmony_os_config ?: HarmonyOsConfig()
    }
}
