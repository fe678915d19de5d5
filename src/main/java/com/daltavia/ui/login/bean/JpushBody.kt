/*
 * The JVerification one-tap login token sent to the server.
 */
package com.daltavia.ui.login.bean

import java.io.Serializable

data class JpushBody(val login_token: String? = null) : Serializable
