/*
 * Why the member closes the account, as the logout web page hands it over (goLogoutAccount): the
 * chosen reason and the member's own words.
 */
package com.daltavia.ui.logout.bean

import java.io.Serializable

class LogoutReasonEntity : Serializable {
    var reason: String? = null
    var content: String? = null
}
