/*
 * Exposes one shared Logger2 channel for guest logging, marked static for Java callers.
 */
package app.member.guest

import logger.Logger2

/**
 * 游客模块日志
 */
object GuestModule {
    @JvmStatic
    val guestChannel = Logger2.getLogger("feature:member:guest")
}
