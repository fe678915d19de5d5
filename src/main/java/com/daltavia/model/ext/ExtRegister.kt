/*
 * Saves and restores the local user id and token of a Register through PreferenceUtils, and tells
 * whether a registration produced an identity.
 */
package com.daltavia.model.ext

import com.daltavia.ui.me.bean.Register
import com.daltavia.utils.PreferenceUtils
import com.obrovan.core.common.utils.AppContextHolder
import textutil.TextUtil

fun Register.authSuccess(): Boolean {
    // True when either auth_id or user_id is non-empty; both need not be set.
    return !TextUtil.isEmpty(auth_id) || !TextUtil.isEmpty(user_id)
}

/**
 * 存储本地用户 id 和 token
 */
fun Register.doSaveFile() {
    PreferenceUtils.putString("pre_local_user_id", user_id)
    PreferenceUtils.putString("pre_local_user_token", token)
    PreferenceUtils.apply()
}

fun getLocalRegister(): Register? {
    val userId = PreferenceUtils.getString(AppContextHolder.getAppContext(), "pre_local_user_id")
    val token = PreferenceUtils.getString(AppContextHolder.getAppContext(), "pre_local_user_token")
    // Returns null unless both saved values are non-empty. The rebuilt Register carries only
    // user_id and token, the two values doSaveFile writes.
    if (TextUtil.isEmpty(userId) || TextUtil.isEmpty(token)) {
        return null
    }
    return Register().apply {
        user_id = userId
        this.token = token
    }
}
