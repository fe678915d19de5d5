/*
 * The FlyVerify (MobTech) one-tap login token and operator data sent to the server.
 */
package com.daltavia.ui.login.bean

import java.io.Serializable

data class MobTechBody(
    val token: String? = null,
    val op_token: String? = null,
    val operator: String? = null
) : Serializable
