/*
 * The server's answer to a like-or-pass decision on a home card; the card repository hands it on whole.
 */
package com.daltavia.home_api.bean

import java.io.Serializable

class LikeOrNotResponseBody : Serializable {
    /** Whether the like made the two members a match. */
    var is_match: Boolean = false
    var msg: String? = null
}
