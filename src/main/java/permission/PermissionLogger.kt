package permission

import log.LoggerFactory

/**
 * 权限模块专用的日志
 */
val logger = LoggerFactory.getLogger("core:permission")

object PermissionLogger {
    @JvmStatic
    val logger get() = permission.logger
}

/** The permission module's logger, as a call. */
fun logger() = logger
