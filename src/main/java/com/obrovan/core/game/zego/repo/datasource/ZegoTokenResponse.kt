/*
 * The server's answer to a ZEGO engine token request.
 */
package com.obrovan.core.game.zego.repo.datasource

data class ZegoTokenResponse(val isSuccess: Boolean, val data: Token? = null, val errorMessage: String? = null) {
    data class Token(val token: String? = null)
}
