/*
 * Whether a moment card's page is a room (a live or CP room), as the "moment_from_live" flag the
 * topic page's web code reads keeps it.
 */
package com.daltavia.business.moment.utils

object MomentFromHelper {
    @JvmStatic
    fun convert(fromPage: String?): Boolean = fromPage == "cp_room" || fromPage == "live_room"
}
