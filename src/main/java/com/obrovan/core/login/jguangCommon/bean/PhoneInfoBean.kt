/*
 * The pre-login answer of the one-tap login SDK: the carrier's agreement (title in operator, its
 * carrier and page), the masked phone number, the SDK's code and which SDK answered.
 */
package com.obrovan.core.login.jguangCommon.bean

import auth.AppSource
import phone.auth.type.Operator

data class PhoneInfoBean(
    val operator: String? = null,
    val operatorType: Operator? = null,
    val url: String? = null,
    val number: String? = null,
    val code: Int = 0,
    val source: AppSource? = null,
)
