/*
 * Result of an IM login: the account and token the IM service accepted.
 */
package com.obrovan.core.im.common.bean

data class ImLoginBean(val account: String? = null, val token: String? = null)
