/*
 * Server answer of GET v3/ghb/token: the token that opens the customer service page.
 */
package com.daltavia.ui.customer.repo.resp

import java.io.Serializable

class GhbTokenResult : Serializable {
    var ghb_token: String? = null
    var error: String? = null
    var code: Int = 0
}
