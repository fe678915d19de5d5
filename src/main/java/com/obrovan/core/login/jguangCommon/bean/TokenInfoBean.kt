/*
 * The token answer of the one-tap login SDK: the login token (and FlyVerify's operator token and
 * carrier), or on failure the SDK's code, and which SDK answered.
 */
package com.obrovan.core.login.jguangCommon.bean

import auth.AppSource

data class TokenInfoBean(
    val token: String? = null,
    val opToken: String? = null,
    val operator: String? = null,
    val code: Int = 0,
    val source: AppSource? = null,
)
