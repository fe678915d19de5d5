/*
 * Shared Logger created by Logger2 with the moment-guest feature tag.
 */
package app.moment.api2

import logging.Logger
import logging.Logger2

val MOMENT_GUEST_API: Logger = Logger2.create("feature:moment:moment-guest")
