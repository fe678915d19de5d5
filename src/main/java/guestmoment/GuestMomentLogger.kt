/*
 * The guest moment screens' logger: the moment-guest feature logger of app.moment.api2.
 */
package guestmoment

import app.moment.api2.MOMENT_GUEST_API
import logging.Logger

object GuestMomentLogger {
    fun get(): Logger = MOMENT_GUEST_API
}
