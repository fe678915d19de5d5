/*
 * Result of the one-key login token request: the SDK code (6000 on success), its message and the
 * login token that the server exchanges for the phone number.
 */
package com.daltavia.ui.login.bean

import java.io.Serializable

data class TokenInfoData(
    val code: Int = -1,
    val msg: String? = null,
    val token: String? = null,
) : Serializable
