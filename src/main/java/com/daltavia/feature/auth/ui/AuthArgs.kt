/*
 * What an auth prompt (AuthView) is opened for: the verification scene and, optionally, the text
 * that tells the member why.
 */
package com.daltavia.feature.auth.ui

import scene.AuthScene

data class AuthArgs(val scene: AuthScene, val authTip: String? = null)
