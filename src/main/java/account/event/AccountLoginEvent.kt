/*
 * Carries uid and authId for a login; imToken defaults to empty and isRegister to false.
 */
package account.event

import base.BaseHost

data class AccountLoginEvent(
        val uid: String,
        val authId: String,
        val imToken: String = "",
        val isRegister: Boolean = false
) : BaseHost()
